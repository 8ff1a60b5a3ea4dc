/*
 * Thin wrappers that post to the LiveEventBus channel named by a LiveEventCode key, with a string,
 * SellDTO or LabelEntity payload.
 */
package com.dev.common.util;

import com.dev.common.bean.SellDTO;
import com.dev.common.entity.LabelEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class LiveEventUtils {

    /**
     * With no payload, the key itself is posted, so observers receive the channel name as the
     * value.
     */
    public static void post(String type){
        LiveEventBus.get(type).post(type);
    }

    public static void post(String type, String id){
        LiveEventBus.get(type).post(id);
    }

    public static void post(String type, SellDTO id){
        LiveEventBus.get(type).post(id);
    }

    public static void post(String type, LabelEntity id){
        LiveEventBus.get(type).post(id);
    }
}
