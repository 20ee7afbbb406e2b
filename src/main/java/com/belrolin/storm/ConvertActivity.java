package com.belrolin.storm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the store page of the app named by the "package" extra, then closes.
 */
public class ConvertActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mPackage = getIntent().getStringExtra("package");
        // With no "package" extra, the string join gives "id=null" in the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mPackage)));
        // This screen closes at once, so it does not stay behind the store page.
        finish();
    }
}
