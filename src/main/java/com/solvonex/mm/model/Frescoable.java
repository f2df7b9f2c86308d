/*
 * Contract for any object that can supply an image address through getUrl.
 */
package com.solvonex.mm.model;

/**
 * 提供图片地址的接口
 */

public interface Frescoable {

    public String getUrl();
}
