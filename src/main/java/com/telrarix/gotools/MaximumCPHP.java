/*
 * Shows a searchable list of 151 numbered entries. Each entry has a title made from its number and
 * a name looked up through pokeT, and a two-line subtitle with a fixed maximum CP and HP. onCreate
 * fills two parallel lists, arrayList for titles and arrayList2 for subtitles, binds them to the
 * ListView through a SimpleAdapter, and registers a text watcher on the search field. Every edit
 * of that field calls loadSpinner, which filters the same two lists by the typed text and installs
 * a new adapter. getPokeNumber separately maps a name to its 1-based position in the JSON array
 * held by data.
 */
package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose state is built once in onCreate and then read, never changed, by loadSpinner on
 * every search edit.
 */
public class MaximumCPHP extends AppCompatActivity {

    /**
     * Titles in display order, each of the form "#n name". Index i holds entry number i + 1,
     * because onCreate appends numbers 1 to 151 in sequence.
     */
    private ArrayList<String> arrayList;
    /**
     * Subtitles, parallel to arrayList: the subtitle at index i belongs to the title at index i.
     * loadSpinner reads this list by arrayList's indices, so it must be at least as long as
     * arrayList.
     */
    private ArrayList<String> arrayList2;
    /**
     * Holder whose pokemons value getPokeNumber parses as a JSON array. The local lists named data
     * in loadSpinner and onCreate shadow this field inside those methods.
     */
    private DataEncap data;
    /**
     * Name source used only while onCreate builds the titles. It is created with this activity as
     * its argument.
     */
    private PokemonTranslator pokeT;

    /**
     * Rebuilds the list from the current search text. It is public and argument-free so the text
     * watcher in onCreate can call it after each edit. It needs onCreate to have run first,
     * because it reads arrayList and arrayList2 and the views from the content layout. It never
     * changes the master lists, so each search starts again from all 151 entries rather than
     * narrowing the previous result.
     */
    public void loadSpinner() {
        // Filtered titles and subtitles, built in step so matching indices stay paired.
        ArrayList<String> newArray = new ArrayList<>();
        ArrayList<String> newArray2 = new ArrayList<>();

        ListView lv = (ListView) findViewById(R.id.list_pokemons);
        EditText et = (EditText) findViewById(R.id.spinner_helper);
        // Both the search text and each title are upper-cased before comparing, so matching
        // ignores case; typing "#2" or "#2 " gives the same kind of result for any letter case in
        // the names.
        String searchedString = et.getText().toString().toUpperCase();

        // Keep only the entries whose title contains the search text
        for (int i = 0; i < arrayList.size(); i++) {
            // indexOf finds a substring anywhere in the title, not only at the start. Typing "#1"
            // keeps "#1 ...", "#10 ..." through "#19 ..." and "#100 ..." through "#151 ...". Empty
            // text matches every title, because indexOf("") is 0, so clearing the field restores
            // the full list.
            if ( (arrayList.get(i).toString().toUpperCase()).indexOf(searchedString) >= 0 ){
                newArray.add(arrayList.get(i));
                // The subtitle is copied with the same index i, which keeps each title next to its
                // own stats in the filtered lists.
                newArray2.add(arrayList2.get(i));
            }
        }

        // Each row is a map with the keys "title" and "subtitle", the keys that the SimpleAdapter
        // below binds by name.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        for (int i=0; i < newArray.size(); i++) {
            // Initial capacity 2, matching the two keys put into each row.
            Map<String, String> datum = new HashMap<String, String>(2);
            datum.put("title", newArray.get(i).toString());
            datum.put("subtitle", newArray2.get(i).toString());
            data.add(datum);
        }

        // simple_list_item_2 has two text views. "title" goes to text1 and "subtitle" to text2 in
        // array order. The subtitle contains a newline, so text2 shows "Max CP: 951" and "Max HP:
        // 77" on separate lines for entry 1.
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data,
                android.R.layout.simple_list_item_2,
                new String[] {"title", "subtitle"},
                new int[] {android.R.id.text1,
                        android.R.id.text2});
        // Replaces whatever adapter the list had. A search with no matches installs an adapter
        // over an empty list, so nothing is shown.
        lv.setAdapter(adapter);
    }

    /**
     * Returns the 1-based position of the first element whose "Name" equals pokeName exactly, with
     * case and spacing significant. It returns 0 when nothing matches or when parsing fails. If
     * the second element has Name "X", then j is 1 and the result for "X" is 2.
     */
    public int getPokeNumber(String pokeName) {
        // 0 is the not-found result, because valid positions start at 1.
        int number = 0;

        try {
            // The JSON is parsed anew on every call; no parsed copy is kept between calls.
            JSONArray pokemons = new JSONArray(data.pokemons);
            for (int j = 0; j < pokemons.length(); ++j) {
                JSONObject pokemon = pokemons.getJSONObject(j);
                String name = pokemon.getString("Name");
                // Only the first match counts: the break stops the loop, so duplicate names return
                // the earliest position.
                if (name.equals(pokeName)) {
                    // j is 0-based, so one is added to give the 1-based number, the same numbering
                    // as the titles built in onCreate.
                    number = j + 1;
                    break;
                }
            }
        }
        catch (JSONException e) {
            // A malformed array, a non-object element or a missing "Name" key all end here. number
            // is still 0 at that point, because a match would already have stopped the loop, so
            // the method returns 0 instead of throwing.
            System.out.println("Woops! JSON parsing exception.");
        }

        return number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass onCreate to be called before the activity does its own
        // setup.
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls here and in loadSpinner, since both
        // look up views by id in this content.
        setContentView(R.layout.activity_maximum_cphp);

        // Assigned before anything else so getPokeNumber has a holder to read from once the
        // activity exists.
        data = new DataEncap();
        ListView lv = (ListView) findViewById(R.id.list_pokemons);

        // Must be created before the title loop below, which calls getNameByNumber for every
        // entry.
        pokeT = new PokemonTranslator(this);

        // Both lists are created empty and filled in pairs, one title then its subtitle, so their
        // sizes stay equal after every pair.
        arrayList = new ArrayList<>();
        arrayList2 = new ArrayList<>();
        // Each title is "#" plus the number, a space, then the looked-up name. The leading "#n "
        // lets searches by number work through loadSpinner's substring match.
        arrayList.add("#1 " + pokeT.getNameByNumber(1));
        arrayList2.add("Max CP: 951\nMax HP: 77");
        arrayList.add("#2 " + pokeT.getNameByNumber(2));
        arrayList2.add("Max CP: 1483\nMax HP: 100");
        arrayList.add("#3 " + pokeT.getNameByNumber(3));
        arrayList2.add("Max CP: 2392\nMax HP: 132");
        arrayList.add("#4 " + pokeT.getNameByNumber(4));
        arrayList2.add("Max CP: 841\nMax HP: 67");
        arrayList.add("#5 " + pokeT.getNameByNumber(5));
        arrayList2.add("Max CP: 1411\nMax HP: 97");
        arrayList.add("#6 " + pokeT.getNameByNumber(6));
        arrayList2.add("Max CP: 2413\nMax HP: 129");
        arrayList.add("#7 " + pokeT.getNameByNumber(7));
        arrayList2.add("Max CP: 891\nMax HP: 75");
        arrayList.add("#8 " + pokeT.getNameByNumber(8));
        arrayList2.add("Max CP: 1435\nMax HP: 99");
        arrayList.add("#9 " + pokeT.getNameByNumber(9));
        arrayList2.add("Max CP: 2355\nMax HP: 130");
        arrayList.add("#10 " + pokeT.getNameByNumber(10));
        arrayList2.add("Max CP: 367\nMax HP: 77");
        arrayList.add("#11 " + pokeT.getNameByNumber(11));
        arrayList2.add("Max CP: 397\nMax HP: 84");
        arrayList.add("#12 " + pokeT.getNameByNumber(12));
        arrayList2.add("Max CP: 1315\nMax HP: 100");
        arrayList.add("#13 " + pokeT.getNameByNumber(13));
        arrayList2.add("Max CP: 372\nMax HP: 69");
        arrayList.add("#14 " + pokeT.getNameByNumber(14));
        arrayList2.add("Max CP: 405\nMax HP: 77");
        arrayList.add("#15 " + pokeT.getNameByNumber(15));
        arrayList2.add("Max CP: 1301\nMax HP: 108");
        arrayList.add("#16 " + pokeT.getNameByNumber(16));
        arrayList2.add("Max CP: 585\nMax HP: 69");
        arrayList.add("#17 " + pokeT.getNameByNumber(17));
        arrayList2.add("Max CP: 1096\nMax HP: 105");
        arrayList.add("#18 " + pokeT.getNameByNumber(18));
        arrayList2.add("Max CP: 1923\nMax HP: 137");
        arrayList.add("#19 " + pokeT.getNameByNumber(19));
        arrayList2.add("Max CP: 493\nMax HP: 53");
        arrayList.add("#20 " + pokeT.getNameByNumber(20));
        arrayList2.add("Max CP: 1304\nMax HP: 92");
        arrayList.add("#21 " + pokeT.getNameByNumber(21));
        arrayList2.add("Max CP: 591\nMax HP: 69");
        arrayList.add("#22 " + pokeT.getNameByNumber(22));
        arrayList2.add("Max CP: 1592\nMax HP: 108");
        arrayList.add("#23 " + pokeT.getNameByNumber(23));
        arrayList2.add("Max CP: 718\nMax HP: 61");
        arrayList.add("#24 " + pokeT.getNameByNumber(24));
        arrayList2.add("Max CP: 1611\nMax HP: 100");
        arrayList.add("#25 " + pokeT.getNameByNumber(25));
        arrayList2.add("Max CP: 777\nMax HP: 61");
        arrayList.add("#26 " + pokeT.getNameByNumber(26));
        arrayList2.add("Max CP: 1859\nMax HP: 100");
        arrayList.add("#27 " + pokeT.getNameByNumber(27));
        arrayList2.add("Max CP: 695\nMax HP: 84");
        arrayList.add("#28 " + pokeT.getNameByNumber(28));
        arrayList2.add("Max CP: 1654\nMax HP: 124");
        arrayList.add("#29 " + pokeT.getNameByNumber(29));
        arrayList2.add("Max CP: 768\nMax HP: 92");
        arrayList.add("#30 " + pokeT.getNameByNumber(30));
        arrayList2.add("Max CP: 1267\nMax HP: 116");
        arrayList.add("#31 " + pokeT.getNameByNumber(31));
        arrayList2.add("Max CP: 2301\nMax HP: 148");
        arrayList.add("#32 " + pokeT.getNameByNumber(32));
        arrayList2.add("Max CP: 737\nMax HP: 78");
        arrayList.add("#33 " + pokeT.getNameByNumber(33));
        arrayList2.add("Max CP: 1236\nMax HP: 102");
        arrayList.add("#34 " + pokeT.getNameByNumber(34));
        arrayList2.add("Max CP: 2291\nMax HP: 133");
        arrayList.add("#35 " + pokeT.getNameByNumber(35));
        arrayList2.add("Max CP: 1074\nMax HP: 116");
        arrayList.add("#36 " + pokeT.getNameByNumber(36));
        arrayList2.add("Max CP: 2217\nMax HP: 156");
        arrayList.add("#37 " + pokeT.getNameByNumber(37));
        arrayList2.add("Max CP: 725\nMax HP: 65");
        arrayList.add("#38 " + pokeT.getNameByNumber(38));
        arrayList2.add("Max CP: 2015\nMax HP: 121");
        arrayList.add("#39 " + pokeT.getNameByNumber(39));
        arrayList2.add("Max CP: 796\nMax HP: 187");
        arrayList.add("#40 " + pokeT.getNameByNumber(40));
        arrayList2.add("Max CP: 1997\nMax HP: 227");
        arrayList.add("#41 " + pokeT.getNameByNumber(41));
        arrayList2.add("Max CP: 550\nMax HP: 69");
        arrayList.add("#42 " + pokeT.getNameByNumber(42));
        arrayList2.add("Max CP: 1760\nMax HP: 124");
        arrayList.add("#43 " + pokeT.getNameByNumber(43));
        arrayList2.add("Max CP: 1023\nMax HP: 77");
        arrayList.add("#44 " + pokeT.getNameByNumber(44));
        arrayList2.add("Max CP: 1537\nMax HP: 100");
        arrayList.add("#45 " + pokeT.getNameByNumber(45));
        arrayList2.add("Max CP: 2307\nMax HP: 124");
        arrayList.add("#46 " + pokeT.getNameByNumber(46));
        arrayList2.add("Max CP: 804\nMax HP: 61");
        arrayList.add("#47 " + pokeT.getNameByNumber(47));
        arrayList2.add("Max CP: 1592\nMax HP: 100");
        arrayList.add("#48 " + pokeT.getNameByNumber(48));
        arrayList2.add("Max CP: 912\nMax HP: 100");
        arrayList.add("#49 " + pokeT.getNameByNumber(49));
        arrayList2.add("Max CP: 1730\nMax HP: 116");
        arrayList.add("#50 " + pokeT.getNameByNumber(50));
        arrayList2.add("Max CP: 365\nMax HP: 21");
        arrayList.add("#51 " + pokeT.getNameByNumber(51));
        arrayList2.add("Max CP: 1038\nMax HP: 61");
        arrayList.add("#52 " + pokeT.getNameByNumber(52));
        arrayList2.add("Max CP: 656\nMax HP: 69");
        arrayList.add("#53 " + pokeT.getNameByNumber(53));
        arrayList2.add("Max CP: 1483\nMax HP: 108");
        arrayList.add("#54 " + pokeT.getNameByNumber(54));
        arrayList2.add("Max CP: 987\nMax HP: 84");
        arrayList.add("#55 " + pokeT.getNameByNumber(55));
        arrayList2.add("Max CP: 2206\nMax HP: 132");
        arrayList.add("#56 " + pokeT.getNameByNumber(56));
        arrayList2.add("Max CP: 769\nMax HP: 69");
        arrayList.add("#57 " + pokeT.getNameByNumber(57));
        arrayList2.add("Max CP: 1704\nMax HP: 108");
        arrayList.add("#58 " + pokeT.getNameByNumber(58));
        arrayList2.add("Max CP: 1199\nMax HP: 92");
        arrayList.add("#59 " + pokeT.getNameByNumber(59));
        arrayList2.add("Max CP: 2781\nMax HP: 148");
        arrayList.add("#60 " + pokeT.getNameByNumber(60));
        arrayList2.add("Max CP: 693\nMax HP: 69");
        arrayList.add("#61 " + pokeT.getNameByNumber(61));
        arrayList2.add("Max CP: 1206\nMax HP: 108");
        arrayList.add("#62 " + pokeT.getNameByNumber(62));
        arrayList2.add("Max CP: 2321\nMax HP: 148");
        arrayList.add("#63 " + pokeT.getNameByNumber(63));
        arrayList2.add("Max CP: 508\nMax HP: 45");
        arrayList.add("#64 " + pokeT.getNameByNumber(64));
        arrayList2.add("Max CP: 1005\nMax HP: 69");
        arrayList.add("#65 " + pokeT.getNameByNumber(65));
        arrayList2.add("Max CP: 1654\nMax HP: 92");
        arrayList.add("#66 " + pokeT.getNameByNumber(66));
        arrayList2.add("Max CP: 968\nMax HP: 116");
        arrayList.add("#67 " + pokeT.getNameByNumber(67));
        arrayList2.add("Max CP: 1606\nMax HP: 132");
        arrayList.add("#68 " + pokeT.getNameByNumber(68));
        arrayList2.add("Max CP: 2406\nMax HP: 148");
        arrayList.add("#69 " + pokeT.getNameByNumber(69));
        arrayList2.add("Max CP: 990\nMax HP: 84");
        arrayList.add("#70 " + pokeT.getNameByNumber(70));
        arrayList2.add("Max CP: 1567\nMax HP: 108");
        arrayList.add("#71 " + pokeT.getNameByNumber(71));
        arrayList2.add("Max CP: 2342\nMax HP: 132");
        arrayList.add("#72 " + pokeT.getNameByNumber(72));
        arrayList2.add("Max CP: 794\nMax HP: 69");
        arrayList.add("#73 " + pokeT.getNameByNumber(73));
        arrayList2.add("Max CP: 2046\nMax HP: 132");
        arrayList.add("#74 " + pokeT.getNameByNumber(74));
        arrayList2.add("Max CP: 742\nMax HP: 69");
        arrayList.add("#75 " + pokeT.getNameByNumber(75));
        arrayList2.add("Max CP: 1294\nMax HP: 92");
        arrayList.add("#76 " + pokeT.getNameByNumber(76));
        arrayList2.add("Max CP: 2126\nMax HP: 132");
        arrayList.add("#77 " + pokeT.getNameByNumber(77));
        arrayList2.add("Max CP: 1370\nMax HP: 84");
        arrayList.add("#78 " + pokeT.getNameByNumber(78));
        arrayList2.add("Max CP: 2024\nMax HP: 108");
        arrayList.add("#79 " + pokeT.getNameByNumber(79));
        arrayList2.add("Max CP: 1089\nMax HP: 148");
        arrayList.add("#80 " + pokeT.getNameByNumber(80));
        arrayList2.add("Max CP: 2409\nMax HP: 156");
        arrayList.add("#81 " + pokeT.getNameByNumber(81));
        arrayList2.add("Max CP: 774\nMax HP: 45");
        arrayList.add("#82 " + pokeT.getNameByNumber(82));
        arrayList2.add("Max CP: 1715\nMax HP: 84");
        arrayList.add("#83 " + pokeT.getNameByNumber(83));
        arrayList2.add("Max CP: 1133\nMax HP: 88");
        arrayList.add("#84 " + pokeT.getNameByNumber(84));
        arrayList2.add("Max CP: 746\nMax HP: 61");
        arrayList.add("#85 " + pokeT.getNameByNumber(85));
        arrayList2.add("Max CP: 1677\nMax HP: 100");
        arrayList.add("#86 " + pokeT.getNameByNumber(86));
        arrayList2.add("Max CP: 985\nMax HP: 108");
        arrayList.add("#87 " + pokeT.getNameByNumber(87));
        arrayList2.add("Max CP: 1975\nMax HP: 148");
        arrayList.add("#88 " + pokeT.getNameByNumber(88));
        arrayList2.add("Max CP: 1152\nMax HP: 132");
        arrayList.add("#89 " + pokeT.getNameByNumber(89));
        arrayList2.add("Max CP: 2414\nMax HP: 171");
        arrayList.add("#90 " + pokeT.getNameByNumber(90));
        arrayList2.add("Max CP: 715\nMax HP: 53");
        arrayList.add("#91 " + pokeT.getNameByNumber(91));
        arrayList2.add("Max CP: 1879\nMax HP: 84");
        arrayList.add("#92 " + pokeT.getNameByNumber(92));
        arrayList2.add("Max CP: 696\nMax HP: 53");
        arrayList.add("#93 " + pokeT.getNameByNumber(93));
        arrayList2.add("Max CP: 1240\nMax HP: 77");
        arrayList.add("#94 " + pokeT.getNameByNumber(94));
        arrayList2.add("Max CP: 1907\nMax HP: 100");
        arrayList.add("#95 " + pokeT.getNameByNumber(95));
        arrayList2.add("Max CP: 745\nMax HP: 61");
        arrayList.add("#96 " + pokeT.getNameByNumber(96));
        arrayList2.add("Max CP: 955\nMax HP: 100");
        arrayList.add("#97 " + pokeT.getNameByNumber(97));
        arrayList2.add("Max CP: 2012\nMax HP: 140");
        arrayList.add("#98 " + pokeT.getNameByNumber(98));
        arrayList2.add("Max CP: 686\nMax HP: 53");
        arrayList.add("#99 " + pokeT.getNameByNumber(99));
        arrayList2.add("Max CP: 1663\nMax HP: 92");
        arrayList.add("#100 " + pokeT.getNameByNumber(100));
        arrayList2.add("Max CP: 733\nMax HP: 69");
        arrayList.add("#101 " + pokeT.getNameByNumber(101));
        arrayList2.add("Max CP: 1496\nMax HP: 100");
        arrayList.add("#102 " + pokeT.getNameByNumber(102));
        arrayList2.add("Max CP: 978\nMax HP: 100");
        arrayList.add("#103 " + pokeT.getNameByNumber(103));
        arrayList2.add("Max CP: 2752\nMax HP: 156");
        arrayList.add("#104 " + pokeT.getNameByNumber(104));
        arrayList2.add("Max CP: 889\nMax HP: 84");
        arrayList.add("#105 " + pokeT.getNameByNumber(105));
        arrayList2.add("Max CP: 1505\nMax HP: 100");
        arrayList.add("#106 " + pokeT.getNameByNumber(106));
        arrayList2.add("Max CP: 1349\nMax HP: 84");
        arrayList.add("#107 " + pokeT.getNameByNumber(107));
        arrayList2.add("Max CP: 1370\nMax HP: 84");
        arrayList.add("#108 " + pokeT.getNameByNumber(108));
        arrayList2.add("Max CP: 1477\nMax HP: 148");
        arrayList.add("#109 " + pokeT.getNameByNumber(109));
        arrayList2.add("Max CP: 1025\nMax HP: 69");
        arrayList.add("#110 " + pokeT.getNameByNumber(110));
        arrayList2.add("Max CP: 2073\nMax HP: 108");
        arrayList.add("#111 " + pokeT.getNameByNumber(111));
        arrayList2.add("Max CP: 1055\nMax HP: 132");
        arrayList.add("#112 " + pokeT.getNameByNumber(112));
        arrayList2.add("Max CP: 2068\nMax HP: 171");
        arrayList.add("#113 " + pokeT.getNameByNumber(113));
        arrayList2.add("Max CP: 549\nMax HP: 401");
        arrayList.add("#114 " + pokeT.getNameByNumber(114));
        arrayList2.add("Max CP: 1586\nMax HP: 108");
        arrayList.add("#115 " + pokeT.getNameByNumber(115));
        arrayList2.add("Max CP: 1875\nMax HP: 171");
        arrayList.add("#116 " + pokeT.getNameByNumber(116));
        arrayList2.add("Max CP: 688\nMax HP: 53");
        arrayList.add("#117 " + pokeT.getNameByNumber(117));
        arrayList2.add("Max CP: 1559\nMax HP: 92");
        arrayList.add("#118 " + pokeT.getNameByNumber(118));
        arrayList2.add("Max CP: 851\nMax HP: 77");
        arrayList.add("#119 " + pokeT.getNameByNumber(119));
        arrayList2.add("Max CP: 1877\nMax HP: 132");
        arrayList.add("#120 " + pokeT.getNameByNumber(120));
        arrayList2.add("Max CP: 821\nMax HP: 53");
        arrayList.add("#121 " + pokeT.getNameByNumber(121));
        arrayList2.add("Max CP: 2007\nMax HP: 100");
        arrayList.add("#122 " + pokeT.getNameByNumber(122));
        arrayList2.add("Max CP: 1345\nMax HP: 69");
        arrayList.add("#123 " + pokeT.getNameByNumber(123));
        arrayList2.add("Max CP: 1905\nMax HP: 116");
        arrayList.add("#124 " + pokeT.getNameByNumber(124));
        arrayList2.add("Max CP: 1563\nMax HP: 108");
        arrayList.add("#125 " + pokeT.getNameByNumber(125));
        arrayList2.add("Max CP: 1947\nMax HP: 108");
        arrayList.add("#126 " + pokeT.getNameByNumber(126));
        arrayList2.add("Max CP: 2086\nMax HP: 108");
        arrayList.add("#127 " + pokeT.getNameByNumber(127));
        arrayList2.add("Max CP: 1950\nMax HP: 108");
        arrayList.add("#128 " + pokeT.getNameByNumber(128));
        arrayList2.add("Max CP: 1686\nMax HP: 124");
        arrayList.add("#129 " + pokeT.getNameByNumber(129));
        arrayList2.add("Max CP: 203\nMax HP: 37");
        arrayList.add("#130 " + pokeT.getNameByNumber(130));
        arrayList2.add("Max CP: 2498\nMax HP: 156");
        arrayList.add("#131 " + pokeT.getNameByNumber(131));
        arrayList2.add("Max CP: 2777\nMax HP: 211");
        arrayList.add("#132 " + pokeT.getNameByNumber(132));
        arrayList2.add("Max CP: 809\nMax HP: 81");
        arrayList.add("#133 " + pokeT.getNameByNumber(133));
        arrayList2.add("Max CP: 957\nMax HP: 92");
        arrayList.add("#134 " + pokeT.getNameByNumber(134));
        arrayList2.add("Max CP: 2618\nMax HP: 211");
        arrayList.add("#135 " + pokeT.getNameByNumber(135));
        arrayList2.add("Max CP: 1968\nMax HP: 108");
        arrayList.add("#136 " + pokeT.getNameByNumber(136));
        arrayList2.add("Max CP: 2448\nMax HP: 108");
        arrayList.add("#137 " + pokeT.getNameByNumber(137));
        arrayList2.add("Max CP: 1540\nMax HP: 108");
        arrayList.add("#138 " + pokeT.getNameByNumber(138));
        arrayList2.add("Max CP: 992\nMax HP: 61");
        arrayList.add("#139 " + pokeT.getNameByNumber(139));
        arrayList2.add("Max CP: 2058\nMax HP: 116");
        arrayList.add("#140 " + pokeT.getNameByNumber(140));
        arrayList2.add("Max CP: 975\nMax HP: 53");
        arrayList.add("#141 " + pokeT.getNameByNumber(141));
        arrayList2.add("Max CP: 1957\nMax HP: 100");
        arrayList.add("#142 " + pokeT.getNameByNumber(142));
        arrayList2.add("Max CP: 1994\nMax HP: 132");
        arrayList.add("#143 " + pokeT.getNameByNumber(143));
        arrayList2.add("Max CP: 2901\nMax HP: 258");
        arrayList.add("#144 " + pokeT.getNameByNumber(144));
        arrayList2.add("Max CP: 2776\nMax HP: 148");
        arrayList.add("#145 " + pokeT.getNameByNumber(145));
        arrayList2.add("Max CP: 2907\nMax HP: 148");
        arrayList.add("#146 " + pokeT.getNameByNumber(146));
        arrayList2.add("Max CP: 3028\nMax HP: 148");
        arrayList.add("#147 " + pokeT.getNameByNumber(147));
        arrayList2.add("Max CP: 867\nMax HP: 70");
        arrayList.add("#148 " + pokeT.getNameByNumber(148));
        arrayList2.add("Max CP: 1593\nMax HP: 102");
        arrayList.add("#149 " + pokeT.getNameByNumber(149));
        arrayList2.add("Max CP: 3280\nMax HP: 149");
        arrayList.add("#150 " + pokeT.getNameByNumber(150));
        arrayList2.add("Max CP: 3904\nMax HP: 173");
        arrayList.add("#151 " + pokeT.getNameByNumber(151));
        // Last pair of the table: entries 1 to 151 are now present in number order in both lists.
        arrayList2.add("Max CP: 3087\nMax HP: 163");

        // Same row format as in loadSpinner, but built from the full lists, so the activity opens
        // showing every entry.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        // Loops over arrayList's size and reads arrayList2 at the same index, relying on the
        // pairing kept while the lists were filled.
        for (int i=0; i < arrayList.size(); i++) {
            Map<String, String> datum = new HashMap<String, String>(2);
            datum.put("title", arrayList.get(i).toString());
            datum.put("subtitle", arrayList2.get(i).toString());
            data.add(datum);
        }

        // Same adapter setup as loadSpinner, so the unfiltered and filtered lists look identical.
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data,
                android.R.layout.simple_list_item_2,
                new String[] {"title", "subtitle"},
                new int[] {android.R.id.text1,
                        android.R.id.text2});

        // The full list is shown immediately, before the user types anything.
        lv.setAdapter(adapter);

        // The listener callbacks have parameters also named s, which shadow this local inside
        // them, so the callbacks never use this variable.
        final EditText s = (EditText) findViewById(R.id.spinner_helper);

        // Registered after the initial adapter is set, so only later edits trigger filtering. Each
        // edit, including deleting characters, re-filters from the full lists.
        s.addTextChangedListener(new TextWatcher() {

            // Left empty: TextWatcher requires all three callbacks, and only the after-change one
            // is used.
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }

            public void onTextChanged(CharSequence s, int start, int before, int count){
            }

            // Runs once the field's text has been updated, so loadSpinner reads the new text
            // through its own findViewById rather than from this parameter.
            public void afterTextChanged(Editable s){
                loadSpinner();
            }

        });

        // Created with this activity and started as the last step of setup, after the list and the
        // search listener are in place.
        AdManager admanager = new AdManager(this);
        admanager.LoadAd();

    }
}
