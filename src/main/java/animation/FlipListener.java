/*
 * Runs when the first half of the quiz card flip ends. It swaps which card side is visible, levels
 * the view that was turned, starts the second half turn and shows the answer buttons. It reads the
 * direction and changes views held by the Fragment_Abfrage, and it needs the second animator to be
 * set up already on the side that is being turned in.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import de.zalrerio.karteikarten.Fragment.Fragment_Abfrage;

/**
 * Ends the first half turn of the quiz card: the asked side is hidden, the other side is shown and
 * turned in by the second animator, and the answer buttons replace "Lösen".
 */
public final class FlipListener extends AnimatorListenerAdapter {
    public final Fragment_Abfrage fragment;
    public final ObjectAnimator secondAnimator;

    public FlipListener(Fragment_Abfrage fragment, ObjectAnimator secondAnimator) {
        this.fragment = fragment;
        this.secondAnimator = secondAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // "1" asks the term side, so the meaning side is turned in, as in onClick.
        if (fragment.direction.equals("1")) {
            fragment.frontCard.setVisibility(View.GONE);
            fragment.backCard.setVisibility(View.VISIBLE);
        } else {
            fragment.backCard.setVisibility(View.GONE);
            fragment.frontCard.setVisibility(View.VISIBLE);
        }
        // The hidden side stands edge-on now; it is turned back flat for the next card.
        ((View) ((ObjectAnimator) animation).getTarget()).setRotationX(0f);
        // Started only after the swap, so the second half turn runs on the side that is now
        // visible.
        secondAnimator.start();
        fragment.loesen.setVisibility(View.GONE);
        fragment.negativ.setVisibility(View.VISIBLE);
        fragment.positiv.setVisibility(View.VISIBLE);
    }
}
