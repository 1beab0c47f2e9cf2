/*
 * Creates dialogs and dialog builders for a context. The alert dialog and the builder are built
 * the same way on every API level, while the progress dialog takes the NewDialogTheme style from
 * Honeycomb (API 11) onward and the default theme before it.
 */
package cyvofen.cdpm.frame;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import cyvofen.cdpm.service.R;

public class XKAlertDialog {

	/**
	 * 创建dialog
	 */
	@SuppressLint("NewApi")
    public static AlertDialog getAlertDialog(Context mContext){
    	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
    		return new AlertDialog.Builder(mContext).create();
    	}else{
    		return new AlertDialog.Builder(mContext).create();
    	}
    }
	
	/**
	 * 创建AlertDialogBuilder
	 */
	@SuppressLint("NewApi")
    public static AlertDialog.Builder getAlertDialogBuilder(Context mContext){
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
    		return new AlertDialog.Builder(mContext);
    	}else{
    		return new AlertDialog.Builder(mContext);
    	}
    }
	
	/**
	 * 创建progressDialog
	 */
	public static ProgressDialog getProgressDialog(Context mContext){
    	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
    		return new ProgressDialog(mContext,R.style.NewDialogTheme);
    	}else{
    		// For example, on API 10 this branch runs and the dialog uses the context's default
    		// dialog theme.
    		return new ProgressDialog(mContext);
    	}
    }
	
}
