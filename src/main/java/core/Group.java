/*
 * Lays out a container's children in one vertical column and resizes the container to fit them.
 * Each enabled child is scaled, placed below the previous one with spacing between them, and given
 * a shared align and origin value. The container's width is recomputed only when it is flipped;
 * otherwise its current width is kept.
 */
package core;

import layout.Container;
import app.serialization.Disposable;

import app.expr.HitResults;

import app.screen.ScreenState;

import unnamed.Hook;

public class Group
    extends Container
{

    @Hook
    public Group() {
        super();
    }

    // Stacks the active children vertically and sizes the group to fit them.
    @Hook
    @Override
    public void layout() {
        // With no children, the size reduces to padding alone: height is twice the vertical
        // padding.
        if (getChildren().isEmpty()) {
            setSize(HitResults.create(
                isFlipped() ? getPadding().getX() * 2 : getSize().getX(), getPadding().getY() * 2
                ));
        } else {
            ScreenState offset = ScreenState.of(getMode(), null, 0.0);
            double nextOffsetY = 0;
            double maxWidth = 0;
            double offsetX = difference( getPadding().getX(),offset.getX());
            
            for (Disposable disposable : getChildren()) {
                if (disposable.getEnabled()) {
                    ScreenState scaledSize = disposable.getSize().compose(disposable.getScale());
                    // The child's vertical origin fraction shifts its y by that share of its
                    // scaled height, on top of the running offset and top padding.
                    disposable.setPosition(HitResults.create(
                            offsetX,
                            nextOffsetY + (scaledSize.getY() * disposable.getOrigin().getY()) + getPadding().getY()));
                    disposable.setAlign(offset);
                    disposable.setOrigin(offset);
                    double width = scaledSize.getX();
                    if (width > maxWidth) {
                        maxWidth = width;
                    }
                    nextOffsetY += (scaledSize.getY() + getSpacing());
                }
            }
            // The spacing added after the last enabled child is taken back off. For example,
            // scaled heights 10 and 20, spacing 5 and vertical padding 3 give a running offset of
            // 40 and a height of 40 - 5 + 6 = 41.
            setSize(HitResults.create(isFlipped() ? maxWidth + getPadding().getX() * 2 : getSize().getX(),
                    nextOffsetY - getSpacing() + getPadding().getY() * 2));
            
        }
    }
}
