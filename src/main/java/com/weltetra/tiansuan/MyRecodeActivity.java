/*
 * Shows the user's invite code and its QR image, both taken from the "configs" preferences, with a
 * button that copies the code. The QR image is fetched by Glide from the server root string
 * resource plus a stored path; with no path the bundled icon is shown instead. A back control
 * closes the screen.
 */
package com.weltetra.tiansuan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class MyRecodeActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivAppQrcode,iv_return_back;
    private TextView tvCopyMyQrcode,tvCodeNo;
    private SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recode);
        iv_return_back=findViewById(R.id.returnPage);
        iv_return_back.setOnClickListener(this);
        tvCopyMyQrcode =findViewById(R.id.tvCopyMyQrcode);
        tvCopyMyQrcode.setOnClickListener(this);
        ivAppQrcode =findViewById(R.id.ivAppQrcode);
        tvCodeNo=findViewById(R.id.tvCodeNo);
        /*获取邀请码及邀请码二维码*/
        sp =getSharedPreferences("configs",MODE_PRIVATE);

        Boolean hasLogin =sp.getBoolean("isLogin",false);
        // Sign-in is started without finishing this screen, which still fills in the stored or
        // default values.
        if(!hasLogin){//未登录
            /*跳转登录*/
            Intent intentLogin =new Intent(this,SignActivity.class);
            startActivity(intentLogin);
        }
        // The masked default shows when no code is stored, and the copy button then copies it.
        String sExcode=sp.getString("icode","*******"); /*邀请码*/
        tvCodeNo.setText(sExcode);

        String apiRoot = getResources().getString(R.string.subdatabase);

        String apploadcode=sp.getString("apploadcode","");
        if(apploadcode.isEmpty()){
            ivAppQrcode.setImageResource(R.drawable.ic_qrcode);
        }else{
            // The bundled icon shows while the remote image loads.
            Glide.with(this).load(apiRoot + apploadcode)
                    .placeholder(R.drawable.ic_qrcode)
                    .into(ivAppQrcode);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.returnPage: /*实现返回键*/
                finish();
                break;
            case R.id.tvCopyMyQrcode:
                try{
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies whatever text the code view shows.
                    ClipData clip = ClipData.newPlainText("Label", tvCodeNo.getText());
                    // If any step here throws, the exception is swallowed and no toast appears.
                    cmb.setPrimaryClip(clip);
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                }catch(Exception erc){

                }
                break;
        }
    }
}
