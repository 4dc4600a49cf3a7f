package app.world;

import app.expr.HitResults;

import app.screen.ScreenState;

import app.serialization.BaseTask;
import app.serialization.Event2;

import java.util.Set;

import unnamed.Hook;

public class Shape extends BaseTask {
    @Hook public Shape() {}

    @Override @Hook public void update() {
        if (this.getEvents().isEmpty()) {
            this.setResult(HitResults.of(this.getPos().getX() * 2.0, this.isFlipped() ? this.getPos().getY() * 2.0 : this.getAltPos().getY(), 0.0, 4, null));
        } else {
            ScreenState o = ScreenState.of(this.getOrigin(), 0, null, null, 6, null);
            double sy = difference(this.getPos().getY(), o.getY());


            double yOffset = 0.0;
            double height = 0.0;

            for (Event2 event : (Set<Event2>) this.getEvents()) {
                if (event.isActive()) {
                    ScreenState o2 = event.getAltPos().resolve(event.getTarget());
                    event.setOffset(HitResults.of(yOffset + (o2.getX() * event.getSize().getX()) + this.getPos().getX(), sy, 0, 4, null));
                    event.applyState(o);
                    event.notifyState(o);
                    double y = o2.getY();
                    if (y > height) {
                        height = y;
                    }
                    yOffset += o2.getX() + this.getSpacing();
                }
            }

            this.setResult(HitResults.of(yOffset - this.getSpacing() + this.getPos().getX() * 2, this.isFlipped() ? height + this.getPos().getY() * 2 : this.getAltPos().getY(), 0, 4, null));
        }
    }
}
