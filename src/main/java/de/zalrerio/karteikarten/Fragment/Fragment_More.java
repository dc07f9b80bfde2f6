package de.zalrerio.karteikarten.Fragment;

import androidx.core.text.HtmlCompat;

import androidx.appcompat.app.AlertDialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dataimport.ClickHandler;

import de.zalrerio.karteikarten.R;
import de.zalrerio.karteikarten.Util.AutoFitButton;

import androidx.appcompat.app.AppCompatActivity;

import app.home.handlers.DialogDismissListener;

import signup.SignupFlow;

public class Fragment_More extends Fragment implements View.OnClickListener {
    // Variablen
    public AppCompatActivity context;
    /**
     * Both fields hold the host activity, one from getActivity() and one from the attach argument.
     * onCreateView and onClick read them, so they are only usable after onAttach has run.
     */
    public AppCompatActivity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();

        // The cast throws ClassCastException if the host context is not an AppCompatActivity.
        this.context = (AppCompatActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Fragment_More", "onCreateView: ");
        // Fragment More
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // The ids must exist in fragment_more; findViewById returns null for a missing id, and the
        // setOnClickListener calls below would then throw a NullPointerException.
        TextView textFeedback = (TextView) view.findViewById(R.id.text_view_feedback);
        Button buttonStore = (Button) view.findViewById(R.id.store);
        Button buttonEmaiL = (Button) view.findViewById(R.id.mail);
        Button buttonMarket = (Button) view.findViewById(R.id.market);
        Button buttonShare = (Button) view.findViewById(R.id.share);
        Button buttonCancel = (Button) view.findViewById(R.id.cancel);
        Button buttonReload = (Button) view.findViewById(R.id.reload);

        // Set Text
        String mailOfAuthor = context.getString(R.string.mailOfAuthor);
        String version = context.getString(R.string.version);
        // The link's subject is "Feedback: " followed by the version string, so a mail app opened
        // from the link gets the same subject as the mail button builds. Flag 0 is the legacy HTML
        // parsing mode.
        textFeedback.setText(HtmlCompat.fromHtml("Feedback und Vorschläge zur App senden Sie bitte an: <a href=\"mailto:" + mailOfAuthor + "?subject=Feedback: " + version + "\">" + mailOfAuthor, 0));
        // Without LinkMovementMethod the anchor is drawn as a link but tapping it does nothing.
        textFeedback.setMovementMethod(LinkMovementMethod.getInstance());

        // add Listener
        buttonStore.setOnClickListener(this);
        buttonEmaiL.setOnClickListener(this);
        buttonMarket.setOnClickListener(this);
        buttonShare.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        buttonReload.setOnClickListener(this);

        return view;
    }

    // Button Handling
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // An id that no branch matches falls through and does nothing.
        if (id == R.id.store) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        } else if (id == R.id.mail) {
            Log.d("Fragment_More", "sendEmail: ");
            String emailAddress = context.getString(R.string.mailOfAuthor);
            // Splitting on commas lets the resource hold several addresses: "a@x,b@y" gives two
            // recipients, and a single address gives a one-element array.
            String[] recipients = emailAddress.split(",");
            String subject = "Feedback: " + context.getString(R.string.version);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "Feedback:\n");
            // The message/rfc822 type limits the chooser to apps that declare they handle mail
            // messages.
            intent.setType("message/rfc822");
            try {
                startActivity(Intent.createChooser(intent, "Email-Client auswählen:"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Kein Email-Client installiert!", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.share) {
            Log.d("Fragment_More", "sendLink: ");
            try {
                String appTitle = context.getString(R.string.version);
                String shareLink = "Meine App-Empfehlung:\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, appTitle);
                intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Bitte auswählen:"));
            } catch (Exception e) {
                Toast.makeText(context, "Fehler!", Toast.LENGTH_SHORT).show();
                Log.d("Fragment_More", "SendLink: Error: " + e);
            }
        } else if (id == R.id.market) {
            try {
                // The "pub:" query lists every app of the publisher named by the market_search
                // string.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + context.getString(R.string.market_search))));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + context.getString(R.string.market_search))));
            }
        } else if (id == R.id.cancel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = getLayoutInflater();
            // The view is inflated without a parent because the builder attaches it to the dialog.
            View dialog = inflater.inflate(R.layout.dialog_two_buttons, null);
            // Eigene Ansicht, nicht abbrechbar, mit Symbol, Titel und Nachricht
            builder.setView(dialog);
            // A non-cancelable dialog ignores the back key and taps outside it, so it closes only
            // through its own buttons.
            builder.setCancelable(false);
            builder.setIcon(R.drawable.ic_warning_black_48dp);
            builder.setTitle("Sicherheitsabfrage");
            builder.setMessage("Keine Wiederherstellung der Daten möglich.\n\nWollen Sie wirklich alle App-Daten unwiderruflich löschen?");

            AlertDialog alertDialog = builder.create();
            AutoFitButton ok = (AutoFitButton) dialog.findViewById(R.id.button_positive);
            AutoFitButton neutral = (AutoFitButton) dialog.findViewById(R.id.button_neutral);
            AutoFitButton cancel = (AutoFitButton) dialog.findViewById(R.id.button_negative);
            // Only the positive and negative buttons of the shared two-button layout stay visible.
            neutral.setVisibility(View.GONE);

            // Both handlers get the built dialog instance, so they can only be created after
            // builder.create().
            ok.setOnClickListener(new ClickHandler(this, 6, alertDialog));
            cancel.setOnClickListener(new DialogDismissListener(alertDialog, 7));

            alertDialog.show();
        } else if (id == R.id.reload) {
            SignupFlow signupOpen = SignupFlow.from(activity);
            signupOpen.open();
        }
    }
}
