// Stand-in for com.joanzapata.pdfview.PDFView (android-pdfview, not served by any registry here): written
// from the app's callers, only the members they use. It renders no PDF: load() keeps the file and page and
// shows the file's name and the page number.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {
    private File file;
    private int currentPage;

    public PDFView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Settings for one document, applied by load(). */
    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private boolean showMinimap;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator showMinimap(boolean show) {
            this.showMinimap = show;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            this.enableSwipe = enable;
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            PDFView.this.currentPage = defaultPage;
            setText(file.getName() + "\n" + defaultPage);
        }
    }
}
