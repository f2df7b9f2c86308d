package com.solvonex.mm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HouseListController;
import com.solvonex.mm.model.house.HouseListResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.HouseSearchRequest;
import com.solvonex.mm.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request layer: form bodies, the envelope, logic errors and network errors, as the
 * controllers use it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HouseListResponse listed;
    private NetworkError failed;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void houseListOfADistrictHoldsOnlyItsHouses() {
        HouseSearchRequest req = new HouseSearchRequest();
        req.regionType = 1;
        req.region = "320102";
        load(req);

        assertNull(failed);
        assertFalse(listed.list.isEmpty());
        for (HouseResponse house : listed.list) {
            assertEquals(320102, StandInServer.store().house(house.id).districtId);
        }
    }

    @Test
    public void aRefusedConnectionReachesTheListenerAsNetworkError() {
        StandInServer.stop();
        load(new HouseSearchRequest());

        assertNull(listed);
        assertEquals(NetworkError.TYPE_NO_NETWORK, failed.getErrorType());
        assertEquals(context.getString(R.string.error_type_no_network), failed.getUserToast(context));
    }

    private void load(HouseSearchRequest req) {
        HouseListController controller = new HouseListController(context);
        controller.setListener(new HouseListController.HouseListListener() {
            @Override
            public void onLoadHouseListSuccess(HouseListResponse response, boolean from) {
                listed = response;
            }

            @Override
            public void onLoadHouseListFailure(NetworkError error) {
                failed = error;
            }
        });
        controller.load(req, false);
        StandIn.idleUntil(() -> listed != null || failed != null);
    }
}
