package com.solvonex.mm.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solvonex.mm.StandIn;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.CancelCollectionRequest;
import com.solvonex.mm.model.CollectionRequest;
import com.solvonex.mm.model.CollectionResponse;
import com.solvonex.mm.model.house.MyCollectionResponse;
import com.solvonex.mm.model.person.PersonMyCollectRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 关注 on a house detail, then 我的收藏 and its 取消收藏.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Object[] answer = new Object[1];

    @Test
    public void aFavouriteIsAddedListedAndCancelled() {
        StandIn.start();
        StandIn.login("13800000001", "123456");

        CollectionRequest add = new CollectionRequest();
        add.rno = "ES303";
        CollectionController collection = new CollectionController(context);
        collection.setListener(res -> answer[0] = res);
        collection.post(add);
        CollectionResponse added = (CollectionResponse) await();

        MyCollectionResponse.CollectInfo item = list().list.get(0);
        assertEquals(added.id, item.id);
        assertEquals(303, item.houseId);

        CancelCollectionRequest cancel = new CancelCollectionRequest();
        cancel.id = item.id;
        CancelCollectionController cancelling = new CancelCollectionController(context);
        cancelling.setListener(res -> answer[0] = res);
        cancelling.put(cancel);
        assertNotNull((BaseResponse) await());
        assertTrue(list().list.isEmpty());
    }

    private MyCollectionResponse list() {
        PersonMyCollectBuildController controller = new PersonMyCollectBuildController(context);
        controller.setListener(new PersonMyCollectBuildController.MyCollecBuildListener() {
            @Override
            public void onLoadCollectSuccess(MyCollectionResponse response) {
                answer[0] = response;
            }

            @Override
            public void onLoadCollectFail(NetworkError networkError) {
                answer[0] = networkError;
            }
        });
        controller.getCollectBuild(new PersonMyCollectRequest(), false);
        return (MyCollectionResponse) await();
    }

    private Object await() {
        answer[0] = null;
        StandIn.idleUntil(() -> answer[0] != null);
        return answer[0];
    }
}
