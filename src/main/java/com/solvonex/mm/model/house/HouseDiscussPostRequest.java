/*
 * Post request for a listing comment, carrying its pid, the text and a list of image id strings.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

import java.util.List;

/**
 * 楼盘点评发布请求参数
 */
public class HouseDiscussPostRequest extends BasePostRequest {
   public int pid;
   public List<String> img_ids;
   public String comment;
}
