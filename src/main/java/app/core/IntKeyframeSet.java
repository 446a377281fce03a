/*
 * Computes an int value for an animation fraction from a list of int keyframes, each with its own
 * fraction, value and optional interpolator. getValue boxes the result of evaluateInt. evaluateInt
 * picks the segment between two neighbouring keyframes, maps the fraction into that segment and
 * interpolates linearly, or hands the segment ends to the evaluator when one is set. The
 * two-keyframe case caches its endpoints in fields on first use.
 */
package app.core;

import android.view.animation.Interpolator;

import java.util.ArrayList;

public class IntKeyframeSet extends KeyframeSet {
    private int deltaValue;
    /**
     * True until evaluateInt first runs with exactly two keyframes; after that startValue,
     * endValue and deltaValue are reused and not re-read from the keyframes.
     */
    private boolean needsInit;
    private int startValue;
    private int endValue;

    public IntKeyframeSet(Keyframe.IntKeyframe... keyframes) {
        super(keyframes);
        this.needsInit = true;
    }

    @Override
    public Object getValue(float fraction) {
        return this.evaluateInt(fraction);
    }

    @Override
    public IntKeyframeSet clone() {
        // Each keyframe is cloned, so the copy shares no keyframe objects with this set, and the
        // copy starts with needsInit true.
        ArrayList<Keyframe> keyframes = this.keyframes;
        int numKeyframes = keyframes.size();
        Keyframe.IntKeyframe[] newKeyframes = new Keyframe.IntKeyframe[numKeyframes];

        for(int i = 0; i < numKeyframes; ++i) {
            newKeyframes[i] = (Keyframe.IntKeyframe)keyframes.get(i).clone();
        }

        IntKeyframeSet newSet = new IntKeyframeSet(newKeyframes);
        return newSet;
    }

    public int evaluateInt(float fraction) {
        int numKeyframes = this.keyframeCount;
        if (numKeyframes == 2) {
            if (this.needsInit) {
                this.needsInit = false;
                this.startValue = ((Keyframe.IntKeyframe)this.keyframes.get(0)).getIntValue();
                this.endValue = ((Keyframe.IntKeyframe)this.keyframes.get(1)).getIntValue();
                this.deltaValue = this.endValue - this.startValue;
            }

            if (this.interpolator != null) {
                fraction = this.interpolator.getInterpolation(fraction);
            }

            // Example: start 10, end 30, fraction 0.25 gives 10 + (int)(20 * 0.25) = 15. The int
            // cast truncates toward zero, so 12.7 becomes 12 and -2.5 becomes -2.
            return this.evaluator == null ? this.startValue + (int)((float)this.deltaValue * fraction) : ((Number)this.evaluator.evaluate(fraction, this.startValue, this.endValue)).intValue();
        } else if (fraction <= 0.0F) {
            Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe)this.keyframes.get(0);
            Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe)this.keyframes.get(1);
            int prevValue = prevKeyframe.getIntValue();
            int nextValue = nextKeyframe.getIntValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }

            float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            return this.evaluator == null ? prevValue + (int)(intervalFraction * (float)(nextValue - prevValue)) : ((Number)this.evaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
        } else if (fraction >= 1.0F) {
            Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe)this.keyframes.get(numKeyframes - 2);
            Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe)this.keyframes.get(this.keyframeCount - 1);
            int prevValue = prevKeyframe.getIntValue();
            int nextValue = nextKeyframe.getIntValue();
            float prevFraction = prevKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }

            float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            return this.evaluator == null ? prevValue + (int)(intervalFraction * (float)(nextValue - prevValue)) : ((Number)this.evaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
        } else {
            Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe)this.keyframes.get(0);

            // Finds the first keyframe whose fraction exceeds the input and interpolates against
            // the one before it. Example: keyframes at 0, 0.5 and 1 with values 0, 100 and 50, and
            // fraction 0.75, give intervalFraction 0.5 and 100 + (int)(0.5 * -50) = 75.
            for(int i = 1; i < this.keyframeCount; ++i) {
                Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe)this.keyframes.get(i);
                if (fraction < nextKeyframe.getFraction()) {
                    Interpolator interpolator = nextKeyframe.getInterpolator();
                    if (interpolator != null) {
                        fraction = interpolator.getInterpolation(fraction);
                    }

                    float intervalFraction = (fraction - prevKeyframe.getFraction()) / (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                    int prevValue = prevKeyframe.getIntValue();
                    int nextValue = nextKeyframe.getIntValue();
                    return this.evaluator == null ? prevValue + (int)(intervalFraction * (float)(nextValue - prevValue)) : ((Number)this.evaluator.evaluate(intervalFraction, prevValue, nextValue)).intValue();
                }

                prevKeyframe = nextKeyframe;
            }

            // Reached only when no keyframe fraction exceeds the input, e.g. when the last
            // keyframe's fraction is below 1; the last value is returned unchanged.
            return ((Number)this.keyframes.get(this.keyframeCount - 1).getValue()).intValue();
        }
    }
}
