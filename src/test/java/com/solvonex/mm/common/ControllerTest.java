/*
 * Checks how a failed request reaches a controller's listener. The test starts StandIn, stops
 * StandInServer so that the connection is refused, and loads a house list through
 * HouseListController. Its listener stores whichever callback fires, and the test asserts it was a
 * no-network NetworkError with the matching toast text.
 */
package com.solvonex.mm.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HouseListController;
import com.solvonex.mm.model.house.HouseListResponse;
import com.solvonex.mm.model.house.HouseSearchRequest;
import com.solvonex.mm.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request layer's error path, as the controllers use it: a refused connection reaches the
 * listener as a network error with its toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerTest {

    @Test
    public void aRefusedConnectionReachesTheListenerAsNetworkError() {
        StandIn.start();
        // Stopping the server right after start leaves the app pointing at an address that refuses
        // connections.
        StandInServer.stop();
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener hand either outcome back to the test.
        Object[] answer = new Object[1];
        HouseListController controller = new HouseListController(context);
        controller.setListener(new HouseListController.HouseListListener() {
            @Override
            public void onLoadHouseListSuccess(HouseListResponse response, boolean from) {
                answer[0] = response;
            }

            @Override
            public void onLoadHouseListFailure(NetworkError error) {
                answer[0] = error;
            }
        });
        controller.load(new HouseSearchRequest(), false);
        // The wait ends on success as well, but the cast below then fails, so a load that succeeds
        // fails the test.
        StandIn.idleUntil(() -> answer[0] != null);

        NetworkError failed = (NetworkError) answer[0];
        assertEquals(NetworkError.TYPE_NO_NETWORK, failed.getErrorType());
        // getUserToast must return the same text as the error_type_no_network string resource.
        assertEquals(context.getString(R.string.error_type_no_network), failed.getUserToast(context));
    }
}
