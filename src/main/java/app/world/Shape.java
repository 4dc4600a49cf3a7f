/*
 * Lays out enabled children left to right, placing each one after the previous child's scaled
 * width plus spacing. The container then sizes its width to the children plus horizontal padding
 * on both sides. Its height changes only when flipped.
 */
package app.world;

import app.expr.HitResults;

import app.screen.ScreenState;

import app.serialization.Disposable;

import layout.Container;

import unnamed.Hook;

public class Shape extends Container {
    @Hook public Shape() {}

    @Override @Hook public void layout() {
        // With no children, the width is twice the horizontal padding, and the current height is
        // kept unless the shape is flipped.
        if (this.getChildren().isEmpty()) {
            this.setSize(HitResults.create(this.getPadding().getX() * 2.0, this.isFlipped() ? this.getPadding().getY() * 2.0 : this.getSize().getY()));
        } else {
            ScreenState alignment = ScreenState.of(this.getMode(), 0.0);
            double childY = difference(this.getPadding().getY(), alignment.getY());


            double xOffset = 0.0;
            double height = 0.0;

            for (Disposable child : this.getChildren()) {
                if (child.getEnabled()) {
                    ScreenState childSize = child.getSize().compose(child.getScale());
                    // The child's origin x fraction shifts it right by that share of its own
                    // scaled width.
                    child.setPosition(HitResults.create(xOffset + (childSize.getX() * child.getOrigin().getX()) + this.getPadding().getX(), childY));
                    child.setAlign(alignment);
                    child.setOrigin(alignment);
                    double y = childSize.getY();
                    // Tracks the tallest scaled child, which is used for the height when flipped.
                    if (y > height) {
                        height = y;
                    }
                    xOffset += childSize.getX() + this.getSpacing();
                }
            }

            // Example: two children of widths 10 and 20, spacing 4 and x padding 3 leave xOffset
            // at 38. Removing the trailing spacing gives 34, and adding 6 gives 40. If every child
            // is disabled, the width becomes twice the x padding minus the spacing.
            this.setSize(HitResults.create(xOffset - this.getSpacing() + this.getPadding().getX() * 2, this.isFlipped() ? height + this.getPadding().getY() * 2 : this.getSize().getY()));
        }
    }
}
