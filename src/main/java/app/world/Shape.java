package app.world;

import app.expr.HitResults;

import app.screen.ScreenState;

import app.serialization.Disposable;

import layout.Container;

import java.util.Set;

import unnamed.Hook;

public class Shape extends Container {
    @Hook public Shape() {}

    @Override @Hook public void layout() {
        if (this.getChildren().isEmpty()) {
            this.setSize(HitResults.create(this.getPadding().getX() * 2.0, this.isFlipped() ? this.getPadding().getY() * 2.0 : this.getSize().getY()));
        } else {
            ScreenState o = ScreenState.of(this.getMode(), 0.0);
            double sy = difference(this.getPadding().getY(), o.getY());


            double yOffset = 0.0;
            double height = 0.0;

            for (Disposable event : (Set<Disposable>) this.getChildren()) {
                if (event.getEnabled()) {
                    ScreenState o2 = event.getSize().compose(event.getScale());
                    event.setPosition(HitResults.create(yOffset + (o2.getX() * event.getOrigin().getX()) + this.getPadding().getX(), sy));
                    event.setAlign(o);
                    event.setOrigin(o);
                    double y = o2.getY();
                    if (y > height) {
                        height = y;
                    }
                    yOffset += o2.getX() + this.getSpacing();
                }
            }

            this.setSize(HitResults.create(yOffset - this.getSpacing() + this.getPadding().getX() * 2, this.isFlipped() ? height + this.getPadding().getY() * 2 : this.getSize().getY()));
        }
    }
}
