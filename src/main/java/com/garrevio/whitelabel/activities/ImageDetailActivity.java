package com.garrevio.whitelabel.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.gallery.GalleryCategory;
import com.garrevio.whitelabel.gallery.GalleryImage;
import com.garrevio.whitelabel.gallery.GalleryState;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

/**
 * Full-screen pager over one gallery category's images, opened from the image grid with the
 * extras "galleryIdx" (index into {@link GalleryState#categories}) and "imgIdx" (the image to
 * show first). Swiping moves through the category.
 */
public class ImageDetailActivity extends BaseActivity {

    GalleryState galleries;

    private GalleryCategory category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        // Must run before the lookup below, which reads the injected galleries.
        AppComponentHolder.getInstance().inject(this);

        // A missing extra reads as 0, the first category or image.
        final int galleryIdx = getIntent().getIntExtra("galleryIdx", 0);
        final int imgIdx = getIntent().getIntExtra("imgIdx", 0);
        category = galleries.categories[galleryIdx];
        setTitle(category.name);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(galleryIdx, position);
            }

            @Override
            public int getCount() {
                return category.images.length;
            }
        });
        viewPager.setCurrentItem(imgIdx);
    }

    /**
     * One image with its comment. It finds the image again by its indexes, so it can be rebuilt
     * by the pager after a configuration change.
     */
    public static final class ImageDetailFragment extends Fragment {

        Picasso picasso;

        public static ImageDetailFragment newInstance(int galleryIdx, int imgIdx) {
            final Bundle args = new Bundle();
            args.putInt("galleryIdx", galleryIdx);
            args.putInt("imgIdx", imgIdx);
            final ImageDetailFragment fragment = new ImageDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public ImageDetailFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.image_detail_fragment, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            AppComponentHolder.getInstance().inject(this);

            final GalleryState galleries = ((ImageDetailActivity) getActivity()).galleries;
            final GalleryCategory category = galleries.categories[getArguments().getInt("galleryIdx")];
            final GalleryImage image = category.images[getArguments().getInt("imgIdx")];

            final TextView tvComment = (TextView) view.findViewById(R.id.tvImageComment);
            // A category may hold a null entry for an image id the gallery lacks; the page then
            // stays empty.
            if (image == null) {
                tvComment.setVisibility(View.GONE);
                return;
            }
            picasso.load(image.fullUrl).into((ImageView) view.findViewById(R.id.ivImageDetail));
            if (image.comment != null && image.comment.length() > 0) {
                tvComment.setText(image.comment);
            } else {
                tvComment.setVisibility(View.GONE);
            }
        }
    }
}
