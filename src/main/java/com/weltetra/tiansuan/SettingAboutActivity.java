/*
 * Shows the about page and handles its taps. onCreate fills the website and mailbox from the
 * "configs" prefs, shows the installed versionName and registers this activity as the click
 * listener for six views; onClick then dispatches on the view id. The copy taps go through
 * copyText, and the agreement rows open MySinglePagerActivity with a type extra. The customer row
 * builds a dialog whose own copy button reuses copyText.
 */
package com.weltetra.tiansuan;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * About page: website and mailbox from the "configs" prefs with copy buttons, the agreement and
 * privacy pages, the customer-service dialog and the installed version.
 */
public class SettingAboutActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView settingWebsite, settingMailbox;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        // sp is kept as a field because showCustomer reads the QR path and WeChat id from it
        // later; keys missing from the prefs show as empty text.
        sp = getSharedPreferences("configs", MODE_PRIVATE);
        settingWebsite = findViewById(R.id.settingWebsite);
        settingWebsite.setText(sp.getString("awebsite", ""));
        settingMailbox = findViewById(R.id.settingMailbox);
        settingMailbox.setText(sp.getString("mailbox", ""));
        // The version is looked up for this app's own package; if the lookup fails, the stack
        // trace is printed and the version view keeps its layout text.
        try {
            ((TextView) findViewById(R.id.settingVersion)).setText(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each of these ids must also appear as a case in onClick, or a tap on it does nothing.
        int[] ids = {R.id.returnPage, R.id.settingCopyWebsite, R.id.settingCopyMailbox,
                R.id.llUserAgreement, R.id.llPrivacyAgreement, R.id.llCustomer};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPage:
                finish();
                break;
            case R.id.settingCopyWebsite:
                // Copies whatever the view shows at tap time, which is the prefs value read in
                // onCreate.
                copyText(settingWebsite.getText());
                break;
            case R.id.settingCopyMailbox:
                copyText(settingMailbox.getText());
                break;
            case R.id.llUserAgreement:
                openPage("agreement");
                break;
            case R.id.llPrivacyAgreement:
                openPage("privacy");
                break;
            case R.id.llCustomer:
                showCustomer();
                break;
        }
    }

    private void openPage(String type) {
        Intent intent = new Intent(this, MySinglePagerActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void copyText(CharSequence text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip replaces the current primary clip, and the toast confirms the copy.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Customer-service dialog: the QR image (a path under the API root) and the WeChat id.
     */
    private void showCustomer() {
        // Inflated with no parent, since setView gives the dialog as its parent.
        View alertview = getLayoutInflater().inflate(R.layout.activity_setting_custimer_alert, null);
        ImageView ivCutomerQrcode = alertview.findViewById(R.id.ivCutomerQrcode);
        // The image address is the subdatabase resource followed by the stored path; the
        // placeholder shows while the image loads.
        Glide.with(this).load(getResources().getString(R.string.subdatabase) + sp.getString("csqrcode", ""))
                .placeholder(R.drawable.ic_qrcode)
                .into(ivCutomerQrcode);
        TextView tvCsWeChat = alertview.findViewById(R.id.tvCsWeChat);
        tvCsWeChat.setText(sp.getString("cswechat", ""));
        alertview.findViewById(R.id.tvCopyCsWeChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(tvCsWeChat.getText());
            }
        });
        // A negative button with no listener only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("联系客服")
                .setView(alertview)
                .setNegativeButton("关闭", null)
                .create().show();
    }
}
