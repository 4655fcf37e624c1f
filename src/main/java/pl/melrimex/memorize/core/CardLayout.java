/*
 * One card view: a click on the face flips it to the back, which is a text view for digits and
 * letters or an image for symbols, and then reports the card to the listener. hide flips it back
 * without reporting. The lock and showingFace stop a card from flipping twice. setBack or
 * setSymbol must run before the first click, because the flip needs a back view.
 */
package pl.melrimex.memorize.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.melrimex.memorize.R;

public class CardLayout extends RelativeLayout implements Card {
    private View contentView;

    public TextView faceText;
	public TextView backText;
	public ImageView backImage;
	
	private View backView;
	/**
	 * True while the face is up; it is cleared before the reveal animation starts, so clicks
	 * during that animation are ignored.
	 */
	private boolean showingFace;
	private boolean matched;
	/**
	 * Both cards of a pair share this value, and matches compares only it.
	 */
	private int cardId;
	CardClickListener listener;
    private Object lock = new Object();
	private String symbol;
	/**
	 * GAME_MODE_LETTER for text backs (digits included) or GAME_MODE_SYMBOL; duplicate reads it to
	 * decide whether to copy the image.
	 */
	private int backType;

	public CardLayout(Context context, int id, CardClickListener listener) {
		super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.card_layout, this, true);
        ButterKnife.inject(this);
		showingFace = true;
		this.cardId = id;
		this.listener = listener;
	}

	/**
	 * fromBack true turns the back away and shows the face. Only reveals pass runListener, and
	 * then the listener runs 100 ms after the animation ends, which gives the back that long on
	 * screen before GameManager can hide it.
	 */
	private void flip(boolean fromBack, final boolean runListener) {
		FlipAnimation animation = new FlipAnimation(faceText, backView, fromBack);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (runListener) {
					postDelayed(new Runnable() {
						@Override
						public void run() {
							if (listener != null) {
								listener.onCardClicked(CardLayout.this);
							}
						}
					}, 100);
				}
			}
		});
		contentView.startAnimation(animation);
	}
	
	public void clickFace(View view) {
		synchronized (lock) {
            if (showingFace && !matched) {
                showingFace = false;
                flip(false, true);
            }
        }
	}

	@Override
	public boolean isMatched() {
		return matched;
	}

	@Override
	public boolean matches(Card other) {
		return cardId == other.getId();
	}

	@Override
	public void setMatched() {
		matched = true;
		// A matched card ends face up with a transparent face background, and clickFace ignores it
		// from then on.
		hide();
		faceText.setBackgroundResource(android.R.color.transparent);
	}

    /**
     * Hide card without affecting matched flag
     */
    @Override
    public void hide() {
        synchronized (lock) {
            if (!showingFace) {
                showingFace = true;
                flip(true, false);
            }
        }
	}

	@Override
	public Object clone() {
		return duplicate();
	}
	
	/**
	 * Builds the pair's twin with the same id and listener; setBack runs for every card, so for
	 * symbols the later setSymbol overrides backType and backView.
	 */
	public CardLayout duplicate() {
		CardLayout ret = new CardLayout(getContext(), getId(), listener);
		ret.setBack(backText.getText());
		if(backType == GameManager.GAME_MODE_SYMBOL) {
			ret.setSymbol(symbol);
		}
		return ret;
	}

	@Override
	public int getId() {
		return cardId;
	}
    public void setBack(CharSequence back) {
		backText.setText(back);
		backView = backText;
		backType = GameManager.GAME_MODE_LETTER;
	}
	
	/**
	 * symbol must be a drawable name in this app's package. The image view becomes the back.
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
		backType = GameManager.GAME_MODE_SYMBOL;
		String uri = "@drawable/" + symbol;
		int imageResource = getResources().getIdentifier(uri, null, getContext().getPackageName());
		backImage.setImageResource(imageResource);
		backView = backImage;
	}
}
