/*
 * Wraps an inflated layout holding a ListView of news rows, each showing an image, a title and a
 * date. setNewsItems swaps in a new list, refreshes the adapter and hides the whole widget when
 * the list is empty. The adapter reads the newsItems field on each call, and the item click
 * handler uses the same field to pass the tapped position and item to an optional listener.
 */
package it.valsavik.ambrogiocore.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.NewsItemResource;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

public class NewsList extends RelativeLayout {

    //Interfaccia
    public interface OnNewsItemClickListener {
        public void onNewsItemClick(int position, NewsItemResource item);
    }

    //Views
    private ListView newsList;

    //Data
    public List<NewsItemResource> newsItems;
    private MenuItemAdapter adapter;

    //External Redirect
    private OnNewsItemClickListener newsItemClickListener;

    //Costruttori
    public NewsList(Context context) {
        super(context);
        init(context);
    }

    public NewsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated before findViewById, or the ListView lookup below finds nothing.
     */
    private void init(Context context) {

        //inflater
        inflate(context, R.layout.widget_news_list, this);

        // Injects this view's fields using the injector of the given context.
        RoboGuice.getInjector(context).injectMembers(this);
        //data
        newsItems = new ArrayList<NewsItemResource>();
        adapter = new MenuItemAdapter();

        //views
        newsList = (ListView) findViewById(R.id.ac_list_view);

        newsList.setAdapter(adapter);

        newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clicks are ignored when no listener is set.
                if (newsItemClickListener != null)
                    newsItemClickListener.onNewsItemClick(position, newsItems.get(position));

            }
        });
    }

    //Getters e setters

    public void setNewsItems(List<NewsItemResource> newsItems) {
        // The adapter keeps no copy and reads this field, so after the notify getCount and getView
        // see the new list.
        this.newsItems = newsItems;

        adapter.notifyDataSetChanged();

        // GONE removes the whole widget from the layout, not just its rows; any non-empty list
        // makes it visible again.
        if (this.newsItems.size() == 0)
            setVisibility(GONE);
        else
            setVisibility(VISIBLE);
    }



    public void setNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.newsItemClickListener = onNewsItemClickListener;
    }

    public ListView getList() {
        return newsList;
    }

    //CLASSE INTERNA ADAPTER
    public class MenuItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return newsItems.size();
        }

        @Override
        public NewsItemResource getItem(int position) {
            return newsItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All rows report id 0, so clicks rely on position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A recycled row is reused only when it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_news_item, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.ac_row_image);
                holder.title = (TextView) convertView.findViewById(R.id.ac_row_title);
                holder.text = (TextView) convertView.findViewById(R.id.ac_row_text);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            NewsItemResource item = getItem(position);

            // Resetting to the placeholder first keeps a recycled row from showing the previous
            // item's image while the new one loads.
            holder.image.setImageResource(R.drawable.news_placeholder);

            // ImageLoader fetches the image by URL and sets it on this ImageView.
            ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.image);

            holder.title.setText(item.getTitle());
            // The second text line shows the item's date.
            holder.text.setText(item.getDate());

            return convertView;

        }

        class ViewHolder {
            ImageView image;
            TextView title, text;
        }
    }


}
