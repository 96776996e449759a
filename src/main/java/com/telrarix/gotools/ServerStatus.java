/*
 * Shows server regions and their status scraped from a web page. onCreate starts a GetServerStatus
 * task at once and again on each Refresh tap. The task downloads and parses the page with Jsoup
 * off the main thread. onPostExecute, on the main thread, turns each region item into a title and
 * an Active or Down subtitle, colored green or red.
 */
package com.telrarix.gotools;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ServerStatus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_status);

        // Each run is a new task with its own document, so overlapping runs share no state;
        // whichever finishes last sets the adapter.
        new GetServerStatus().execute();

        Button buttonRefresh = (Button)findViewById(R.id.refresh_server_list_button);
        buttonRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //we just fetch data once again
                new GetServerStatus().execute();
            }
        });

        // Ad loading starts in onCreate alongside the first fetch, not after it.
        AdManager adManager = new AdManager(this);
        adManager.LoadAd();
    }

    private class GetServerStatus extends AsyncTask<Void, Void, Void> {
        /**
         * Written in the background and read in onPostExecute; stays null if the download or parse
         * fails.
         */
        private Document doc;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                doc = Jsoup.connect("http://www.mmoserverstatus.com/pokemon_go").get();
                System.out.println(doc.title());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (doc != null) {
                ListView list = (ListView)findViewById(R.id.list_servers);

                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> arrayList2 = new ArrayList<>();

                // Every ul element is visited, nested ones included, so each item is reached once
                // through its parent list.
                Elements ulTags = doc.select("ul");
                for (int u = 0; u < ulTags.size(); u++) {
                    Element ul = ulTags.get(u);

                    // Only the list's own items: those of a list nested in one of them are read
                    // with that list.
                    Elements liTags = ul.select("> li");
                    for (int i = 0; i < liTags.size(); i++) {
                        Element li = liTags.get(i);
                        // The item's own text is the region name, and the first span holds the
                        // ping. An item without a span, such as a menu entry, is no region.
                        if (li.select("span").isEmpty()) continue;
                        // ownText leaves out the span's text, so the ping does not end up in the
                        // region name.
                        String country = li.ownText();
                        String ping = li.select("span").get(0).text();

                        System.out.println(country + ": " + ping);
                        arrayList.add(country);
                        // An empty ping or one containing "ms" counts as up: "45 ms" gives "Active
                        // 45 ms", while "n/a" gives "Down n/a".
                        if(ping.equals("") || ping.indexOf("ms")>=0) {
                            arrayList2.add("Active " + ping);
                        }else{
                            arrayList2.add("Down " + ping);
                        }
                    }
                }

                List<Map<String, String>> data = new ArrayList<Map<String, String>>();
                for (int i = 0; i < arrayList.size(); i++) {
                    Map<String, String> datum = new HashMap<String, String>(2);
                    datum.put("title", arrayList.get(i).toString());
                    datum.put("subtitle", arrayList2.get(i).toString());
                    data.add(datum);
                }

                SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data,
                        android.R.layout.simple_list_item_2,
                        new String[] {"title", "subtitle"},
                        new int[] {android.R.id.text1, android.R.id.text2}
                ){
                    // Sets both colors on every bind, because a reused row keeps the colors of its
                    // last use: title black, subtitle green when it contains "Active" and red
                    // otherwise.
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final View view = super.getView(position, convertView, parent);
                        final TextView t1 = (TextView) view.findViewById(android.R.id.text1);
                        final TextView t2 = (TextView) view.findViewById(android.R.id.text2);
                        int color = Color.RED;
                        System.out.println(t2.getText().toString() + " " +t2.getText().toString().indexOf("Active"));
                        if(t2.getText().toString().indexOf("Active")>=0){
                            color = Color.GREEN;
                        }
                        t1.setTextColor(Color.BLACK);
                        t2.setTextColor(color);
                        return view;
                    }
                };
                // Replaces any earlier adapter, so a refresh shows only the newly parsed regions.
                list.setAdapter(adapter);
            }else{
                System.out.println("Doc not found");
            }
        }
    }
}
