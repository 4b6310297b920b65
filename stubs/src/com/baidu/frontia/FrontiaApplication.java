// Stand-in for the Baidu frontia SDK, which no registry serves: the application base class, adding nothing to Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
