/*
 * Shows a fixed list of 22 short stories and hands the chosen one to PoemActivity for reading.
 * onCreate sets up the title and menu, picks a Bangla rendering path, fills storyList in code and
 * binds it to the list through StoryAdapter, which reads the same list by position. A tap copies
 * the story's title and asset file name into the static fields storyName and fileName and then
 * starts PoemActivity, which reads them back, so both must be set before the start call. The
 * static flags Constants.isBanglaSupported and poemDetailvalue are also set here and later read by
 * PoemActivity.
 */
package com.pritelix.banglashortstory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.utils.AdUtils;
import com.utils.BanglaHandler;
import com.utils.Constants;
import com.utils.Utils;

import java.util.ArrayList;

public class MainActivity extends Activity {
	ListView storyListview;
	ArrayList<Story> storyList;
	StoryAdapter aStoryAdapter;
	Button titleButton;
	ImageView menuButton;
	private Typeface fontKalpurush;
	private Typeface fontBN;
	/**
	 * Static so that PoemActivity can read the title of the last tapped row; it is written only in
	 * the item click handler.
	 */
	public static String storyName = "";
	public static String storyDetail = "";
	/**
	 * Asset file name of the tapped story, which PoemActivity passes to its asset reader to load
	 * the text.
	 */
	public static String fileName = "";
	Story aStory;
	AdView bannerAdView;
	/**
	 * Reset to 0 on each onCreate. PoemActivity sets it to 1 after showing its interstitial, so
	 * that ad appears only for the first story opened after this screen is created.
	 */
	public static int poemDetailvalue=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bannerAdView = findViewById(R.id.adView);
		poemDetailvalue=0;
		titleButton = findViewById(R.id.title_bar);
		menuButton = findViewById(R.id.menu_button);
		fontBN = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");
		// API 16 or later gets Unicode text in the Kalpurush font. Older versions get text run
		// through BanglaHandler.formatToDisplay and drawn in SutonnyMJ. StoryAdapter and
		// PoemActivity branch on this same flag, so it must be set before either of them renders.
		Constants.isBanglaSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
		fontKalpurush = Typeface.createFromAsset(getAssets(), "kalpurush.ttf");
		if(Constants.isBanglaSupported){
			titleButton.setText("বিখ্যাত ছোটগল্প");
			titleButton.setTypeface(fontKalpurush);
		}else{
			titleButton.setTypeface(fontBN);
			titleButton.setText(BanglaHandler.formatToDisplay("বিখ্যাত ছোটগল্প"));
		}
		menuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.dialogReligious(MainActivity.this);
			}
		});
		storyListview = findViewById(R.id.listview);
		storyList = new ArrayList<Story>();
		
		// Entries are added in display order, and every entry gets id 1. The click handler and the
		// adapter therefore find a story by its list position, not by its id. Each file name names
		// a text asset that PoemActivity reads.
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("ছুটি");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced1.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("হৈমন্তী ");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced2.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("পোস্টমাস্টার");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced3.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("দেনাপাওনা");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced4.txt");
		storyList.add(aStory);
		
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("মহেশ");
		aStory.setWriterName("শরৎচন্দ্র চট্টোপাধ্যায়");
		aStory.setFileName("poricced5.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("বিলাসী");
		aStory.setWriterName("শরৎচন্দ্র চট্টোপাধ্যায়");
		aStory.setFileName("poricced6.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("সতী");
		aStory.setWriterName("শরৎচন্দ্র চট্টোপাধ্যায়");
		aStory.setFileName("poricced7.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("মামলার ফল ");
		aStory.setWriterName("শরৎচন্দ্র চট্টোপাধ্যায়");
		aStory.setFileName("poricced8.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("বাল্য-স্মৃতি ");
		aStory.setWriterName("শরৎচন্দ্র চট্টোপাধ্যায়");
		aStory.setFileName("poricced9.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("পরেশ");
		aStory.setWriterName("শরৎচন্দ্র চট্টোপাধ্যায়");
		aStory.setFileName("poricced10.txt");
		storyList.add(aStory);
		
		
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("সুভা");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced11.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("শাস্তি");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced12.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("ভিখারিনী ");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced13.txt");
		storyList.add(aStory);
		
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("জোঁক ");
		aStory.setWriterName("আবু ইসহাক");
		aStory.setFileName("poricced14.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("ঈশ্বরের প্রতিদ্বন্দ্বী ");
		aStory.setWriterName("শওকত ওসমান");
		aStory.setFileName("poricced15.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("অধ্যাপক ");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced16.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("ডিটেকটিভ");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced17.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("সমাপ্তি");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced18.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("শেষের রাত্রি");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced19.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("সংস্কার");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced20.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("শেষ পুরস্কার");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced21.txt");
		storyList.add(aStory);
		aStory = new Story();
		aStory.setId(1);
		aStory.setStoryName("রাজটিকা");
		aStory.setWriterName("রবীন্দ্রনাথ ঠাকুর");
		aStory.setFileName("poricced22.txt");
		storyList.add(aStory);
		
		// The adapter reads storyList directly, so the list must be complete before the adapter is
		// attached.
		aStoryAdapter = new StoryAdapter(MainActivity.this);
		storyListview.setAdapter(aStoryAdapter);
		storyListview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
				// itemPosition indexes storyList directly because the adapter shows the list in
				// the same order. For example, tapping the third row sets fileName to
				// poricced3.txt.
				storyName = storyList.get(itemPosition).getStoryName();
				fileName = storyList.get(itemPosition).getFileName();
                Intent intent = new Intent(MainActivity.this, PoemActivity.class);
                startActivity(intent);

			}
		});
		
		// An interstitial is requested each time this screen is created, apart from the one
		// PoemActivity shows on its first load.
		AdUtils.showAd(MainActivity.this);
		AdUtils.showBannerAd(bannerAdView, MainActivity.this);
		
	}
	/**
	 * An inner class, so it can read the activity's storyList and both typefaces without copying
	 * them.
	 */
	public class StoryAdapter extends BaseAdapter
	{

		private LayoutInflater mInflater;
		Context context;


		public StoryAdapter(Context context) {

			this.context = context;
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return storyList.size();
		}

		@Override
		public Story getItem(int index) {
			return storyList.get(index);
		}

		@Override
		public long getItemId(int index) {
			// Always returns 0, which is why the click handler uses the row position instead of
			// the id.
			return 0;
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled. A view is inflated only when convertView is null, and its two
			// text views are cached in a ViewHolder stored as the view's tag, so later reuses skip
			// findViewById.
			ViewHolder viewholder = null;
			try
			{
				if ( convertView == null ){
					convertView = mInflater.inflate(R.layout.story_item, null );
					viewholder = new ViewHolder();

			    	viewholder.storyNameTextView = convertView.findViewById(R.id.story_name); 
			    	viewholder.writerNameTextView = convertView.findViewById(R.id.writer_name); 
			
					convertView.setTag( viewholder );

				} else {
					viewholder = (ViewHolder) convertView.getTag();
				}
				if(Constants.isBanglaSupported){
					viewholder.storyNameTextView.setText(storyList.get(position).getStoryName());
					viewholder.storyNameTextView.setTypeface(fontKalpurush);
					viewholder.writerNameTextView.setTypeface(fontKalpurush);
					viewholder.writerNameTextView.setText(storyList.get(position).getWriterName());
				}else{
					// Older devices show Bangla through the SutonnyMJ font mapping
					viewholder.storyNameTextView.setTypeface(fontBN);
					viewholder.writerNameTextView.setTypeface(fontBN);
					viewholder.writerNameTextView.setText(BanglaHandler.formatToDisplay(storyList.get(position).getWriterName()));
					viewholder.storyNameTextView.setText(BanglaHandler.formatToDisplay(storyList.get(position).getStoryName()));
				}

			}
			catch (Exception e)
			{
				// A failure here is only logged, and the row view is still returned, possibly
				// without its text filled in.
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Holds the two text views of one row and is attached to that row as its tag.
		 */
		class ViewHolder 
		{
			TextView storyNameTextView; 
			TextView writerNameTextView; 

		}

	}
	
	
}
