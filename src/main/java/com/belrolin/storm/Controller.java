/*
 * Sets up process-wide static state when the app starts: the preference store, database helper,
 * ApiCrypter, a message list, the app typeface, Mobile Ads and the app-open manager. Static
 * helpers then read and write string preferences in the "MyPref" file, turn them into a style,
 * font size and font path, and apply them to views and to a custom toast. onCreate must run before
 * any static helper, because getDataSh reads pref and IsConnected reads mInstance, and both are
 * assigned there.
 */
package com.belrolin.storm;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class Controller extends MultiDexApplication {

    /**
     * Set in onCreate so that the static IsConnected can reach an instance to look up the system
     * service.
     */
    private static Controller mInstance;
    public static DatabaseHelper db;
    public static ConnectivityManager connectivityManager;
    public static ApiCrypter mApiCrypter;
    public static ArrayList<String> messagesList;
    public Context cx;


    public static String STYLE_APP = "STYLE_APP";
    public static String FONT_SIZE = "FONT_SIZE";
    public static String FONT_APP = "FONT_APP";
    /**
     * Null until a font preference exists, rebuilt each time saveDataSh stores FONT_APP, and
     * shared by appStyle and makeToast.
     */
    public static Typeface myTypeface = null;
    public static String developer_name = "alex+sam";
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    AppOpenManager appOpenManager;


    public void onCreate() {
        super.onCreate();
        mApiCrypter = new ApiCrypter();
        mInstance = this;
        // saveDataSh reopens the same "MyPref" file, so both must keep the same name.
        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.commit();
        cx = getApplicationContext();


        db = new DatabaseHelper(getApplicationContext());
        messagesList = new ArrayList<>();
        messagesList.add("noti");
        // On first run FONT_APP is unset, so the default name is stored and saveDataSh builds
        // myTypeface from "fonts/qassam.ttf"; later runs load the saved path directly.
        if (getAppFont().equals(""))
            saveDataSh(cx, FONT_APP, "qassam.ttf");
        else
            myTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), getAppFont());
    ads();

    }



    public void ads(){

        // The completion listener is empty, so the AppOpenManager is created straight away without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(this);
    }




    /**
     * A stored style of "dark" gives white text on black; any other value, including the default
     * "morning", gives black text on white. TextViews get the colour and the shared typeface, the
     * four layout types get only the background, and other views are left unchanged.
     */
    public static void appStyle(View mView) {
        int TextColor = Color.WHITE;
        int BackColor = Color.BLACK;
        if (!getStyleApp().equals("dark")) {
            BackColor = Color.WHITE;
            TextColor = Color.BLACK;
        }
        if (mView instanceof TextView) {
            ((TextView) mView).setTextColor(TextColor);
            ((TextView) mView).setTypeface(myTypeface);
        }
        if (mView instanceof LinearLayout)
            mView.setBackgroundColor(BackColor);
        if (mView instanceof FrameLayout)
            mView.setBackgroundColor(BackColor);
        if (mView instanceof RelativeLayout)
            mView.setBackgroundColor(BackColor);
        if (mView instanceof CoordinatorLayout)
            mView.setBackgroundColor(BackColor);
    }

    public static String getStyleApp() {
        if (getDataSh(Controller.STYLE_APP).equals(""))
            return "morning";
        else
            return getDataSh(Controller.STYLE_APP);
    }

    /**
     * Defaults to 20 when unset; a stored value that is not a whole number makes parseInt throw
     * NumberFormatException.
     */
    public static int getSizeFont() {
        if (getDataSh(Controller.FONT_SIZE).equals(""))
            return 20;
        else
            return Integer.parseInt(getDataSh(FONT_SIZE));
    }

    /**
     * Turns a stored name such as "qassam.ttf" into the asset path "fonts/qassam.ttf", and returns
     * empty when unset, which onCreate checks before loading.
     */
    public static String getAppFont() {
        if (getDataSh(FONT_APP).equals(""))
            return "";
        else
            return "fonts/" + getDataSh(FONT_APP);
    }

    /**
     * Holds the last toast shown, so the next makeToast call can cancel it and only one stays on
     * screen.
     */
    static Toast toast;

    public static void makeToast(Context cx, String Message) {
        if (toast != null)
            toast.cancel();
        LayoutInflater inflater = LayoutInflater.from(cx);
        View toastLayout = inflater.inflate(R.layout.custom_toast, null);
        TextView toastTextView = toastLayout.findViewById(R.id.toastTxt);
        CardView cardToast = toastLayout.findViewById(R.id.backToast);
        // The colours are the inverse of appStyle: a dark style gets a white card with black text.
        if (Controller.getStyleApp().equals("dark")) {
            cardToast.setCardBackgroundColor(Color.WHITE);
            toastTextView.setTextColor(Color.BLACK);
        } else {
            cardToast.setCardBackgroundColor(Color.BLACK);
            toastTextView.setTextColor(Color.WHITE);
        }

        toastTextView.setTypeface(Controller.myTypeface);

        toastTextView.setText(Message);
        toastTextView.setTextSize(15);
        toast = new Toast(cx);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);

        toast.show();
    }

    /**
     * A missing key and a stored empty string both give "", so callers treat "" as unset.
     */
    public static String getDataSh(String sh) {
        if (pref.contains(sh)) {
            return pref.getString(sh, "");
        } else {
            return "";
        }
    }

    /**
     * Reopens the file through the given context, then removes and rewrites the key with a commit
     * after each step, so the final stored value is Data. Saving FONT_APP also rebuilds
     * myTypeface, so views styled afterwards use the new font.
     */
    public static void saveDataSh(Context con, String Key, String Data) {
        pref = con.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.remove(Key);
        editor.commit();
        editor.putString(Key, Data);
        editor.commit();
        if (Key.equals(FONT_APP))
            myTypeface = Typeface.createFromAsset(con.getAssets(), getAppFont());
    }

    public ConnectivityManager getConnectionManager() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public static boolean IsConnected() {
        connectivityManager = mInstance.getConnectionManager();
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
}
