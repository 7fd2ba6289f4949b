/*
 * Activity base whose static dialog and flag are shared by every subclass.
 */
package app.di;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public   abstract class BaseActivity extends  Activity {

    public  static  SweetAlertDialog sweetAlert;
    public static  boolean dialogVisible;


}
