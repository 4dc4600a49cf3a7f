package app.json.io;

import types.Deserializer;

public interface Listener {
    void apply(Deserializer deserializer);
}
