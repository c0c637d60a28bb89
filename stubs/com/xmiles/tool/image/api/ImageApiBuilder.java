// Stand-in for the maker's image library request builder: no image loading library here, so the request shows the image it was given.
package com.xmiles.tool.image.api;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageApiBuilder {
    private Drawable image;

    public ImageApiBuilder image(Drawable image) {
        this.image = image;
        return this;
    }

    public Request oOOooOoo() {
        return new Request(image);
    }

    public static class Request {
        private final Drawable image;

        Request(Drawable image) {
            this.image = image;
        }

        public void into(ImageView view) {
            view.setImageDrawable(image);
        }
    }
}
