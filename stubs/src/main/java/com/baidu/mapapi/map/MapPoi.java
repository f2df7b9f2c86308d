// Stand-in for the Baidu map SDK's MapPoi: a place label tapped on the map (the stand-in map
// draws none, so none is ever tapped).
package com.baidu.mapapi.map;

public class MapPoi {
}
