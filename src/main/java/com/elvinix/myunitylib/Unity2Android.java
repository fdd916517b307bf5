/*
 * Reaches the Unity player through reflection, so this code compiles without the Unity classes. It
 * reads the player's current activity for Android calls and invokes its static message method to
 * call into Unity scripts. The activity is looked up once and cached, and showToast and Vibrate
 * both depend on it.
 */
package com.elvinix.myunitylib;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Unity2Android{

    private Activity _unityActivity = null;

    Activity getActivity(){
        // A failed lookup is swallowed and leaves the cache null, so the lookup is retried on the
        // next call.
        if (_unityActivity == null) {
            try {
                //some class contains the unity activity
                Class<?> clazz = Class.forName("com.unity3d.player.UnityPlayer");
                Field currentActivityField = clazz.getDeclaredField("currentActivity");
                _unityActivity = (Activity)currentActivityField.get(clazz);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }

    boolean callUnity(String objectName,String funcName,String msg){
        try {
            Class<?> clazz = Class.forName("com.unity3d.player.UnityPlayer");
            Method sendMessageMethod =  clazz.getMethod("UnitySendMessage",String.class,String.class,String.class);
            // The method is static, so invoke ignores the target argument passed to it.
            sendMessageMethod.invoke(clazz,objectName,funcName,msg);
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        return false;
    }

    public boolean showToast(String msg){
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

        callUnity("Main Camera","FromAndroid","hello unity i\'m android");
        return true;
    }

    public boolean Vibrate(int time){
        Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
        return true;
    }
}
