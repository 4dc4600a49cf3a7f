/*
 * Lets code that writes to an OutputStream target a DataOutput by passing each write call straight
 * to the wrapped output.
 */
package app.dungeon;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

public class DataOutputAdapter extends OutputStream {

    public DataOutput output;

    public DataOutputAdapter(DataOutput output) {
        this.output = output;
    }

    @Override
    public void write(int b) throws IOException {
        output.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        // The whole array is sent as the range from offset zero to its length.
        output.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        output.write(b, off, len);
    }
}
