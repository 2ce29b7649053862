/*
 * Switches an EditText between plain and masked password display, and only logs and returns when
 * the view is null.
 */
package com.pribenex.tank.Utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditTextUtils {

    public static void changeEditVisibility(EditText et,boolean isVisibility){
        if(et==null){
            LogUtils.logFormat("EditTextUtils","changedEditTextVisiable","et is null");
            return;
        }
        if(isVisibility){
            // HideReturnsTransformationMethod shows the characters as typed, while the else branch
            // masks them.
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        }else{
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor after the last character once the display mode has changed.
        et.setSelection(et.getText().length());
    }
}
