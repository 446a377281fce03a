package app.core;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Float keyframe set whose interpolate returns a primitive float; b() boxes that same value.
 */
public class FloatKeyframes extends KeyframeSet {

    private float startValue;

    private float endValue;

    private float delta;

    /**
     * With two keyframes, the endpoints and delta are cached on the first interpolate call. Later
     * changes to those keyframes' values are not seen.
     */
    private boolean firstRun = true;

    public FloatKeyframes(Keyframe.a... keyframes) {
        super(keyframes);
    }

    @Override
    public Object b(float fraction) {
        return interpolate(fraction);
    }

    /**
     * Clones each keyframe, so the copy shares no keyframe objects with this set. The cached
     * endpoints are not copied and are recomputed on first use.
     */
    @Override
    public FloatKeyframes clone() {
        ArrayList<Keyframe> keyframes = e;
        int numKeyframes = keyframes.size();
        Keyframe.a[] newKeyframes = new Keyframe.a[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe.a) keyframes.get(i).clone();
        }
        FloatKeyframes newSet = new FloatKeyframes(newKeyframes);
        return newSet;
    }

    /**
     * Gets the animated value, given the elapsed fraction of the animation (interpolated by the
     * animation's interpolator) and the evaluator used to calculate in-between values. This
     * function maps the input fraction to the appropriate keyframe interval and a fraction
     * between them and returns the interpolated value. Note that the input fraction may fall
     * outside the [0-1] bounds, if the animation's interpolator made that happen (e.g., a
     * spring interpolation that might send the fraction past 1.0). We handle this situation by
     * just using the two keyframes at the appropriate end when the value is outside those bounds.
     *
     * @param fraction The elapsed fraction of the animation
     * @return The animated value.
     */
    public float interpolate(float fraction) {
        // Special case of only two keyframes
        if (a == 2) {
            if (firstRun) {
                firstRun = false;
                startValue = ((Keyframe.a) e.get(0)).q();
                endValue = ((Keyframe.a) e.get(1)).q();
                delta = endValue - startValue;
            }
            // The two-keyframe path applies d, not a keyframe's own interpolator. The evaluator
            // gets the cached start and end values.
            final Interpolator interpolator = d;
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final Evaluator evaluator = f;
            if (evaluator == null) {
                // Linear case: start 10, end 30, fraction 0.25 gives 10 + 0.25 * 20 = 15.
                return (startValue + (fraction * delta));
            } else {
                return ((Number) evaluator.evaluate(fraction, startValue, endValue))
                        .floatValue();
            }
        }
        // Below 0 the first interval is extended, not clamped. Keyframes 0→0 and 0.5→100 at
        // fraction -0.1 give intervalFraction -0.2 and value -20.
        if (fraction <= 0f) {
            // Processing points <= first point in Keyframes set.
            final Keyframe.a prevKeyframe = (Keyframe.a) e.get(0);
            final Keyframe.a nextKeyframe = (Keyframe.a) e.get(1);
            final float prevValue = (prevKeyframe.q());
            final float nextValue = (nextKeyframe.q());
            final float prevFraction = prevKeyframe.b();
            final float nextFraction = nextKeyframe.b();
            final Interpolator interpolator = nextKeyframe.c();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            // The two keyframes must have different fractions, or the divisor is zero.
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            final Evaluator evaluator = f;
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        } else if (fraction >= 1f) {
            // Processing points >= last point in Keyframes set.
            final Keyframe.a prevKeyframe = (Keyframe.a) e.get(a - 2);
            final Keyframe.a nextKeyframe = (Keyframe.a) e.get(a - 1);
            final float prevValue = prevKeyframe.q();
            final float nextValue = nextKeyframe.q();
            final float prevFraction = prevKeyframe.b();
            final float nextFraction = nextKeyframe.b();
            final Interpolator interpolator = nextKeyframe.c();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            // Above 1 the last interval is extended. Keyframes 0.5→100 and 1→200 at fraction 1.2
            // give intervalFraction 1.4 and value 240.
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            final Evaluator evaluator = f;
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        }

        // Processing points between first and last, in that order.
        Keyframe.a prevKeyframe = (Keyframe.a) e.get(0);
        // Stops at the first keyframe whose fraction exceeds the input. That keyframe's
        // interpolator is applied before the input is mapped into the interval.
        for (int i = 1; i < a; ++i) {
            Keyframe.a nextKeyframe = (Keyframe.a) e.get(i);
            if (fraction < nextKeyframe.b()) {
                final Interpolator interpolator = nextKeyframe.c();
                if (interpolator != null) {
                    fraction = interpolator.getInterpolation(fraction);
                }
                // With the previous keyframe at 0.25, the next at 0.75 and fraction 0.5,
                // intervalFraction is 0.5.
                final float intervalFraction = (fraction - prevKeyframe.b()) /
                        (nextKeyframe.b() - prevKeyframe.b());
                final float prevValue = prevKeyframe.q();
                final float nextValue = nextKeyframe.q();
                final Evaluator evaluator = f;
                if (evaluator == null) {
                    return prevValue + (intervalFraction * (nextValue - prevValue));
                } else {
                    return ((Number) evaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }
        // Fall back to the value of the last keyframe
        return ((Number) e.get(a - 1).e()).floatValue();
    }
}
