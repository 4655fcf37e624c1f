/*
 * A 200 ms rotation about the view's vertical centre line that swaps which of two views is visible
 * halfway through. The first half turns the front until it is edge-on. Then the front is hidden
 * and the back turns in from edge-on to flat. A camera pushed away along Z by twice the angle
 * gives depth.
 */
package pl.melrimex.memorize.core;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * <p>
 * Creates a 3D flip animation between two views.
 * </p>
 */
public class FlipAnimation extends Animation {
    private Camera camera;

    private View frontView;

    private View backView;

    private boolean reverse = true;

    private float centerX;
    private float centerY;

    /**
     * Creates a 3D flip animation between two views.
     *
     * @param fromView First view in the animation sequence.
     * @param toView Second view in the animation sequence.
     * @param reverse Reverse Animation
     */
    public FlipAnimation(View fromView, View toView, boolean reverse) {
        // With reverse the roles swap, so the animation leads from toView back to fromView, and
        // the turning direction flips as well.
        if(reverse) {
            frontView = toView;
            backView = fromView;
        } else {
            frontView = fromView;
            backView = toView;            
        }
        this.reverse = !reverse;

        setDuration(200);

        setFillAfter(false);

        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The π terms cancel, so degrees = t·180; at t = 0.75 that is 135, which is shifted to −45
        // below, or +45 when reverse is set.
        float degrees = (float) (interpolatedTime * Math.PI * 180 / Math.PI);
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        }
        
        if (reverse) {
            degrees = -degrees;
        }

        final Matrix matrix = t.getMatrix();

        camera.save();
        camera.translate(0, 0, Math.abs(degrees) * 2);
        camera.getMatrix(matrix);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Puts the pivot at the view's centre by shifting it to the origin before the rotation and
        // back after it.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
