package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

/**
 * Carries pid as a long.
 */
public class HouseReviewRequest extends BaseRequest {
    public long pid;
}
