/*
 * Shows a short toast with the given text in the given context.
 */
package com.ixrolix.forwardbackup;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {

    public static void createToast(Context context, String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
}
