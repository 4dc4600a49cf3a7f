package core;

import layout.Container;
import layout.Disposable;

import support.HitResults;

import screen.ScreenState;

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
        if (getDisposables().isEmpty()) {
            setResult(HitResults.create(
                isVertical() ? getSize().getX() * 2 : getAnchor().getX(), getSize().getY() * 2, 0, 4,
                null));
        } else {
            ScreenState offset = ScreenState.create(getPosition(),null,0,null,5,null);
            double nextOffsetY = 0;
            double maxWidth = 0;
            double offsetX = computeOffset( getSize().getX(),offset.getX());
            
            for (Disposable disposable : getDisposables()) {
                if (disposable.isActive()) {
                    ScreenState result = disposable.getMember().resolve(disposable.getKey());
                    disposable.applyResult(HitResults.create(
                            offsetX,
                            nextOffsetY + (result.getY() * disposable.getOffset().getY()) + getSize().getY(),
                            0,
                            4,
                            null));
                    disposable.applyLayout(offset);
                    disposable.applyBounds(offset);
                    double width = result.getX();
                    if (width > maxWidth) {
                        maxWidth = width;
                    }
                    nextOffsetY += (result.getY() + getSpacing());
                }
            }
            setResult(HitResults.create(isVertical() ? maxWidth + getSize().getX() * 2 : getAnchor().getX(),
                    nextOffsetY - getSpacing() + getSize().getY() * 2, 0, 4, null));
            
        }
    }
}
