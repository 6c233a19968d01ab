/*
 * Keeps a list of link strings, persisted by Java serialization in downloadlinks.dat under the
 * app's files directory. load returns a new empty instance when the context is null, the file is
 * absent, or reading or casting fails. Otherwise the stored object replaces that instance. addLink
 * changes only memory, so save must be called to write the whole object back.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadLinks implements Serializable {
    /**
     * Raw List. addLink puts in Strings, and a loaded file brings back whatever list it held.
     */
    public List links;

    public DownloadLinks() {
        links = new ArrayList<String>();
    }

    public static DownloadLinks load(Context context) {
        DownloadLinks dl = new DownloadLinks();

        if (context == null) {
            return dl;
        }

        File datFile = new File(context.getFilesDir(), "downloadlinks.dat");
        if (datFile.exists()) {
            try (FileInputStream fileIn = new FileInputStream(datFile);
                 ObjectInputStream in = new ObjectInputStream(fileIn)) {

                // A failed read or cast leaves dl as the empty instance created above.
                dl = (DownloadLinks) in.readObject();

                in.close();
                fileIn.close();
            } catch (ClassNotFoundException | ClassCastException | IOException c) {
                c.printStackTrace();
            }
        }

        return dl;
    }

    public List getLinks() {
        return links;
    }

    public void addLink(String link) {
        links.add(link);
    }

    public void save(Context context) {
        // Needs a non-null context, unlike load. The file is overwritten with the whole object,
        // and an IOException is printed and dropped, so callers get no sign of failure.
        File datFile = new File(context.getFilesDir(), "downloadlinks.dat");
        try (FileOutputStream fileOut = new FileOutputStream(datFile);
             ObjectOutputStream out = new ObjectOutputStream(fileOut)) {

            out.writeObject(this);

            out.close();
            fileOut.close();
        } catch (IOException i) {
            i.printStackTrace();
        }
    }
}
