/*
 * Builds and shows a themed dialog with a message and two buttons, drawn as an overlay window
 * above other apps. Callers chain Builder setters for the message and for each button's title and
 * listener, then call create. create inflates the layout, wires only the buttons that got a
 * listener, and returns a dialog for the caller to show. showMessage is a shortcut in which both
 * buttons dismiss.
 */
package com.m.ybetsportsexpression.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.m.ybetsportsexpression.R;

/**
 * Adds no behavior beyond Dialog; create uses the theme constructor so the dialog gets
 * R.style.Dialog.
 */
public class PublicSingleDialog extends Dialog {
    public PublicSingleDialog(Context context) {
        super(context);
    }


    public PublicSingleDialog(Context context,int theme) {
        super(context,theme);
    }

    /**
     * Shows a message whose two buttons only close it.
     */
    public static void showMessage(Context context, String message) {
        DialogInterface.OnClickListener dismiss = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        new Builder(context).setMessage(message).Confirm("确定", dismiss).Cancel("取消", dismiss).create().show();
    }

    /**
     * Holds the settings until create reads them. Each setter stores its values and returns the
     * builder so calls can chain, and nothing is inflated before create.
     */
    public static class Builder{

        private Context context;
        private DialogInterface.OnClickListener confirmButtonClickListener;
        private DialogInterface.OnClickListener cancalButtonClickListener;
        private String Confirm_title;
        private String Cancel_title;
        private String message;

        public Builder(Context context){
            this.context=context;
        }

        /**设置dilaog消息*/
        public Builder setMessage(String message){
            this.message=message;
            return this;
        }


        /**
         * 设置确定按钮以及事件
         */
        public Builder Confirm(String title,DialogInterface.OnClickListener confrimButtonClickListener){
            this.Confirm_title=title;
            this.confirmButtonClickListener=confrimButtonClickListener;
            return this;
        }

        /**
         * 设置取消按钮以及事件
         */
        public Builder Cancel(String title,DialogInterface.OnClickListener cancalButtonClickListener){
            this.Cancel_title=title;
            this.cancalButtonClickListener=cancalButtonClickListener;
            return this;
        }


        public PublicSingleDialog create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final so the click handlers below can hand this same dialog to the caller's
            // listeners. The buttons do not dismiss on their own, so a listener that should close
            // the dialog must call dismiss.
            final PublicSingleDialog dialog=new PublicSingleDialog(context,R.style.Dialog);

            // Sets the window type for drawing over other apps: TYPE_APPLICATION_OVERLAY from
            // Android 8.0 on, where apps may no longer use TYPE_SYSTEM_ALERT. Both types need the
            // draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }

            // Inflated without a parent, so the size comes from the LayoutParams passed to
            // addContentView: full width, and the height of its content.
            View view=inflater.inflate(R.layout.dialog_public_double,null);
            dialog.addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView)view.findViewById(R.id.message)).setText(message);
            // A button whose listener was never set keeps the layout's own text and gets no click
            // handler.
            if (confirmButtonClickListener!=null){
                ((TextView)view.findViewById(R.id.confirm_btn)).setText(Confirm_title);
                view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmButtonClickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (cancalButtonClickListener!=null){
                ((TextView)view.findViewById(R.id.cancel_btn)).setText(Cancel_title);
                view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancalButtonClickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            return dialog;
        }
    }
}
