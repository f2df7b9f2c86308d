/*
 * Carries a city name in its public city_name field; being Serializable, it can travel in a
 * bundle.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;

public class LocationCityResponse implements Serializable {

    public String city_name;
}
