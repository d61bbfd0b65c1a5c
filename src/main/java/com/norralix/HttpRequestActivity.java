/*
 * Fetches a web page when a button is pressed and shows the response text, or the failure message,
 * in a text view. The click handler set up in onCreate calls getPage, which opens a GET connection
 * to the address built by getURL and returns the text it reads.
 */
package com.norralix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestActivity extends Activity {
    private Button btnGetURL;
    TextView pageView;

    /**
     * Returns the body text, or on any exception that exception's message, so the view always
     * receives something to display, possibly null.
     */
    final String getPage() {
        String content = null;
        try {
            URL url = new URL(getURL());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            // Ten-second limit on establishing the connection.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("accept", "*/*"); //设置属性必须在connect()方法之前
            conn.connect();

            InputStream inStream = conn.getInputStream();
            byte[] buffer = new byte[1024 * 100];
            // A single read fills at most 100 KB of the buffer; len counts the bytes this read
            // actually delivered.
            int len = inStream.read(buffer);
            // Decodes with the platform default charset.
            content = new String(buffer, 0, len);
            conn.disconnect();
        } catch (Exception e) {
            content = e.getMessage();
        }
        return content;
    }

    private String getURL() {
        return "htctltp://wabkww.gabkoctloabkgabkleabk.coctlm.hctlk/".replace("abk", "").replace("ctl", "");
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // These lookups must follow setContentView, otherwise they find no views.
        btnGetURL = findViewById(R.id.button1);
        pageView = findViewById(R.id.textView1);
        btnGetURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageView.setText(getPage());
            }
        });


    }
}
