/*
 * Shows the help page bundled in the app's assets in a WebView with JavaScript enabled, scaled to
 * fit the screen width; the back button returns to the previous navigation destination.
 */
package de.zalrerio.karteikarten.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.zalrerio.karteikarten.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.Navigation;

public class Fragment_Hilfe extends Fragment implements View.OnClickListener{
    public AppCompatActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the navigation controller lookup in onClick.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("Fragment_Hilfe", "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_hilfe, container, false);

        // Button zurück
        Button button = view.findViewById(R.id.info_button_zurueck);
        button.setOnClickListener(this);

        // WebView initialisieren
        WebView webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript

        // 100 sets the initial zoom to 100 percent.
        webView.setInitialScale(100);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        // Automatische Anpassung an die AppView
        webView.getSettings().setLoadWithOverviewMode(true);

        // Passt Skalierung
        webView.getSettings().setUseWideViewPort(true);

        // With a WebViewClient set, followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("file:///android_asset/hilfe.html");

        return view;
    }

    //region Interface OnClickListener: MenuItem onClick
    @Override
    public void onClick(View view) {
        Log.d("Fragment_Hilfe", "onClick: ");
        switch (view.getId()){
            case R.id.info_button_zurueck:
                // navigateUp returns to whichever destination opened the help, not a fixed one.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigateUp();
                break;
        }
    }
    //endregion
}
