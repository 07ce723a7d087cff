/*
 * Shows one news item taken from intent extras: "txt" is the HTML title, "img" is an image URL,
 * and "web" is the HTML body shown in a WebView. Opening it cancels notification id 1, the id
 * MyFirebaseMessagingService posts items under. Font size is stored as "textSize" in the "save"
 * preferences: a value from 1 to 5, defaulting to 3, mapped to WebSettings.TextSize. The larger
 * and smaller button handlers step it and reapply it. Share sends the plain text of title and
 * body, and two ads load regardless of extras.
 */
package com.yk.IraqaKhbar;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

@SuppressLint("SetJavaScriptEnabled")
public class Main2Activity extends AppCompatActivity {
    /**
     * Plain-text title followed by body, used for sharing. It is set only when extras exist and
     * stays null otherwise.
     */
    String title;
    SharedPreferences settings;
    /**
     * Assigned only inside the extras branch, and ChangeTextSizeWebView writes to it.
     */
    WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 matches the id Notification1 posts under, so opening the item clears its
        // notification.
        notificationManager.cancel(1);
        WebView webView = (WebView) findViewById(R.id.main2_web);
        TextView txt = (TextView) findViewById(R.id.main2_tx);
        ImageView img = (ImageView) findViewById(R.id.main2_img);
        // The preferences persist across launches, so a chosen size applies to every item opened
        // later.
        settings = getSharedPreferences("save", Context.MODE_PRIVATE);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt.setText(Html.fromHtml(extras.getString("txt"), Html.FROM_HTML_MODE_LEGACY));
            } else {
                txt.setText(Html.fromHtml(extras.getString("txt")));
            }
            Picasso.with(this).load(extras.getString("img")).into(img);
            webSettings = webView.getSettings();
            // Called after webSettings is assigned, so the stored size applies before the content
            // loads.
            ChangeTextSizeWebView();
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            // Lets long unbroken words wrap inside the WebView width, so they do not force
            // horizontal scrolling.
            String stylee = "<style type=\"text/css\">\n" +
                    ".dont-break-out {\n" +
                    "\n" +
                    "  /* These are technically the same, but use both */\n" +
                    "  overflow-wrap: break-word;\n" +
                    "  word-wrap: break-word;\n" +
                    "\n" +
                    "  -ms-word-break: break-all;\n" +
                    "  /* This is the dangerous one in WebKit, as it breaks things wherever */\n" +
                    "  word-break: break-all;\n" +
                    "  /* Instead use this non-standard one: */\n" +
                    "  word-break: break-word;\n" +
                    "\n" +
                    "  /* Adds a hyphen where the word breaks, if supported (No Blink) */\n" +
                    "  -ms-hyphens: auto;\n" +
                    "  -moz-hyphens: auto;\n" +
                    "  -webkit-hyphens: auto;\n" +
                    "  hyphens: auto;\n" +
                    "\n" +
                    "}</style>";
            // Wraps the body in a right-to-left page with zero margins and user scaling disabled.
            // The "web" extra is inserted as raw HTML inside the wrapping div.
            String text = "<html> <head> <meta name=\"viewport\" content=\"user-scalable=no\" /></head>" + stylee + "<body dir=\"rtl\" leftmargin=\"0\" topmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\"><div class=\"dont-break-out\">" + extras.getString("web") + " </div></body></html> ";
            // fromHtml(...).toString() strips tags from both parts, which are joined with no
            // separator. The single-argument form is used here on every API level.
            title=Html.fromHtml(extras.getString("txt")).toString()+Html.fromHtml(extras.getString("web")).toString();

            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // The page is loaded from a string with a null base URL and UTF-8 encoding.
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }

        AdView mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Raises the banner above sibling views so it is drawn on top of them.
        mAdView.bringToFront();

        AdRequest mRequest = new AdRequest.Builder()
                .build();
        NativeExpressAdView mAdView3 = (NativeExpressAdView) findViewById(R.id.adViewNative3);
        mAdView3.loadAd(mRequest);
    }


    /**
     * The public View-argument signature suits an android:onClick handler. Example: a stored 3
     * becomes 4 and the WebView switches to LARGER; at 5 it only shows a toast. An unset value
     * reads as the default 3.
     */
    public void larger_text(View view) {
        if (settings.getInt("textSize", 3) < 5) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("textSize", settings.getInt("textSize", 3) + 1);
            editor.apply();
            ChangeTextSizeWebView();
        } else {
            Toast.makeText(this, "هذا اكبر حجم الخط", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Example: a stored 2 becomes 1 (SMALLEST); at 1 it only shows a toast, so the stored value
     * never goes below 1 through this handler.
     */
    public void smaller_text(View view) {
        if (settings.getInt("textSize", 3) > 1) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("textSize", settings.getInt("textSize", 3) - 1);
            editor.apply();
            ChangeTextSizeWebView();
        } else {
            Toast.makeText(this, "هذا أصغر حجم الخط", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Maps 2 to SMALLER, 3 to NORMAL, 4 to LARGER and 5 to LARGEST. Value 1, and any value outside
     * 2 to 5, falls to SMALLEST.
     */
    void ChangeTextSizeWebView() {

        if (settings.getInt("textSize", 3) == 3) {
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        } else if (settings.getInt("textSize", 3) == 2) {
            webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        } else if (settings.getInt("textSize", 3) == 4) {
            webSettings.setTextSize(WebSettings.TextSize.LARGER);
        } else if (settings.getInt("textSize", 3) == 5) {
            webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        } else {
            webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
        }
    }


    /**
     * Shares whatever title holds, which is the plain title and body joined, or null when no
     * extras were given.
     */
    public void share_new(View view) {

            shareTextUrl(title);

    }

    private void shareTextUrl(String content) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, content);
        // Wrapping in a chooser shows the app picker titled "Share via" each time.
        startActivity(Intent.createChooser(share, "Share via"));
    }


    /**
     * Goes back as the system back button would.
     */
    public void back_main2(View view) {
        super.onBackPressed();
    }
}
