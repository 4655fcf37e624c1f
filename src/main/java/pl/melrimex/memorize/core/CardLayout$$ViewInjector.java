/*
 * Finds the face text, back text and back image of a CardLayout by id, stores them in its public
 * fields, and routes face clicks to clickFace through a debouncing click listener. reset sets the
 * fields back to null.
 */
package pl.melrimex.memorize.core;

import android.view.View;

import butterknife.ButterKnife;

import pl.melrimex.memorize.R;

public class CardLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardLayout target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the text names the field for that error.
    view = finder.findRequiredView(source, R.id.face, "field 'faceText' and method 'clickFace'");
    target.faceText = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.clickFace(v);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'backText'");
    target.backText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.image, "field 'backImage'");
    target.backImage = (android.widget.ImageView) view;
  }

  public static void reset(CardLayout target) {
    target.faceText = null;
    target.backText = null;
    target.backImage = null;
  }
}
