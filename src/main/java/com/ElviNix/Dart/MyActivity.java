/*
 * Extends the Unity player activity to publish its running instance through a static field, and
 * adds a method that writes one error-level log line.
 */
package com.ElviNix.Dart;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

//using android sdk test activity inherit from official  unity activity
public class MyActivity extends UnityPlayerActivity {

    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Null until the first onCreate, and a later instance overwrites it.
        mActivity = this;
    }

    public void Test() {
        Log.e("ExpressRender","~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
    }
}
