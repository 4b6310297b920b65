/*
 * Puts a marker, keyed by id, at a coordinate with a drawable-resource icon.
 */
package cn.calmevo.littlebee.client.view;

import android.support.annotation.DrawableRes;

public interface IBeeMapPageView {

    void showMarker(String beeId, double lat, double lng, @DrawableRes int iconRes);

}
