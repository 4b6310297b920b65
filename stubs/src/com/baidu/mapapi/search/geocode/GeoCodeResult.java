// Stand-in for the Baidu map SDK, which no registry serves: a forward geocode answer (the stand-in geocoder gives none).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
