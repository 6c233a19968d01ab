import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.GlyphVector;
import java.awt.geom.RoundRectangle2D;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Rewrites the placeholder PNGs of src/main/res/drawable-nodpi and mipmap-nodpi (which tools/gen-res.py
 * creates as 24x24 squares): each gets a colour of its own, kept in the family its name gives (white stays
 * light, black dark, red red, ...), apart from the pictures it is shown with and from its other states
 * (play/pause, repeat/repeat one, on/off, lock/unlock, selected/unselected). Button pictures, those that a
 * button shows as its only content, become one rounded box carrying a short word from the name (72 px
 * high, 32 px bold text); the rest stay plain 24x24. Deterministic; re-run after layouts or code change:
 *     java -Djava.awt.headless=true tools/PlaceholderArt.java [--list]
 * from the project's root (--list prints the button pictures and their words).
 */
public class PlaceholderArt {
  static final Path ROOT = Path.of(".").toAbsolutePath().normalize();
  static final Path RES = ROOT.resolve("src/main/res");
  static final Path SRC = ROOT.resolve("src/main/java");

  // ---- judgement lists
  /** Button pictures that the scan below cannot see: a name where a button's picture comes by a way it does not
   *  read (the downloads pages' paste button gets its click in DownloadsInProgress.setupPasteFromClipboard; Cast's
   *  mute gets its click from UIMediaController.bindImageViewToMuteToggle). */
  static final Set<String> BUTTONS = Set.of("ic_copy_link", "cast_custom_mute_button");
  /** Never button pictures, although a button shows them: art, thumbnails, empty-page pictures; and, as a
   *  background, any name of a background or shape. */
  static final Pattern ART = Pattern.compile("placeholder|place_holder|thmb|thumb|zrp|empty|onbo|onb_|album|artwork|banner|poster");
  static final Pattern BACKGROUND = Pattern.compile("bg|background|border|corner|rectangle|shape|gradient|card|button|selector|shine|divider");
  /** Pictures that the code tints with setColorFilter (one colour over all that is drawn): the word is cut out. */
  static final Set<String> TINTED = new TreeSet<>();
  /** Words that the name does not give plainly. */
  static final Map<String, String> WORDS = Map.ofEntries(
      Map.entry("round_pause_circle_filled_white_48dp", "Pause"),
      Map.entry("ic_pause_play", "Play/Pause"),                  // the lock screen's toggle, which keeps its picture
      Map.entry("how_to_use_ic", "Help"),
      Map.entry("ic_search_arrow", "Go"),
      Map.entry("down_more_ic", "More"),
      Map.entry("down_dailymo_ic", "Dailymotion"),
      Map.entry("down_vimeo_ic", "Vimeo"),
      Map.entry("icons_whatsapp", "WhatsApp"),
      Map.entry("insta", "Instagram"),
      Map.entry("adsfreeimage", "Ad free"),
      Map.entry("cast_custom_mute_button", "Mute"));
  /** Pictures that stand for the states of one control although their names differ. */
  static final List<List<String>> STATES = List.of(
      List.of("round_pause_circle_filled_white_48dp", "ic_new_player_play"),
      List.of("round_repeat_white_24dp", "round_repeat_one_24dp"),
      List.of("ic_status_done", "ic_status_download"),
      List.of("star_grey", "star_yellow1"),
      List.of("fav_icon_grey", "fav_icon_red"));
  /** Pictures shown side by side that no one file names together (now playing's five controls). */
  static final List<List<String>> TOGETHER = List.of(
      List.of("round_shuffle_white_24dp", "round_arrow_back_white_24dp", "round_pause_circle_filled_white_48dp",
          "ic_new_player_play", "round_arrow_forward_white_24dp", "round_repeat_white_24dp", "round_repeat_one_24dp"));

  // ---- colours: the families of gen-res.py's HUES
  static final String[][] HUES = {{"red", "F44336"}, {"pink", "E91E63"}, {"purple", "9C27B0"}, {"violet", "7E57C2"},
      {"indigo", "3F51B5"}, {"blue", "2196F3"}, {"cyan", "00BCD4"}, {"aqua", "00BCD4"}, {"teal", "009688"},
      {"green", "4CAF50"}, {"lime", "CDDC39"}, {"yellow", "FFEB3B"}, {"gold", "FFC107"}, {"amber", "FFC107"},
      {"orange", "FF9800"}, {"orng", "FF9800"}, {"brown", "795548"}, {"gray", "9E9E9E"}, {"grey", "9E9E9E"},
      {"black", "000000"}, {"white", "FFFFFF"}, {"dark", "212121"}, {"light", "EEEEEE"}};

  static Set<String> clicked = new HashSet<>();
  /** Ids (and view variables) that the code tints with setColorFilter. */
  static Set<String> tintedIds = new HashSet<>();
  static final Pattern TINT = Pattern.compile("(\\w+)\\s*(?:\\?|!!)?\\.setColorFilter\\(");
  static Map<String, String> reason = new TreeMap<>();
  static Map<String, Set<String>> neighbours = new HashMap<>();

  public static void main(String[] args) throws Exception {
    List<Path> pngs = new ArrayList<>();
    for (String dir : new String[]{"drawable-nodpi", "mipmap-nodpi"})
      try (Stream<Path> s = Files.list(RES.resolve(dir))) { s.filter(p -> p.toString().endsWith(".png")).sorted().forEach(pngs::add); }
    Set<String> names = new TreeSet<>();
    for (Path p : pngs) names.add(key(p));
    readClicked();
    scanLayouts(names);
    scanCode(names);
    for (String n : BUTTONS) if (names.contains(n)) reason.putIfAbsent(n, "list");
    for (List<String> g : TOGETHER) together(g, names);
    Map<String, Color> colour = colours(names);
    if (List.of(args).contains("--list")) {
      for (Map.Entry<String, String> e : reason.entrySet()) System.out.println(e.getKey() + " \"" + word(e.getKey()) + "\" " + e.getValue() + (TINTED.contains(e.getKey()) ? " (tinted: word cut out)" : ""));
      return;
    }
    Font font = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf")).deriveFont(32f);
    for (Path p : pngs) {
      String n = key(p);
      BufferedImage img = reason.containsKey(n) ? worded(word(n), colour.get(n), font, TINTED.contains(n))
          : plain(colour.get(n));
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      ImageIO.write(img, "png", out);
      byte[] data = out.toByteArray();
      if (!Arrays.equals(data, Files.readAllBytes(p))) Files.write(p, data);
    }
    System.out.println(pngs.size() + " placeholders, " + reason.size() + " with a word");
  }

  /** A drawable's name; a mipmap's name after "mipmap/" (launcher icons, never buttons). */
  static String key(Path p) {
    String f = p.getFileName().toString(), n = f.substring(0, f.length() - 4);
    return p.getParent().getFileName().toString().startsWith("mipmap") ? "mipmap/" + n : n;
  }

  // ---- which pictures are button pictures
  /** Ids that the code gives a click listener, read as the layout survey reads them. */
  static void readClicked() throws Exception {
    Pattern direct = Pattern.compile("(?:R\\.id\\.|\\.)(\\w+)\\)?\\s*\\)?\\s*(?:\\?|!!)?\\.setOnClickListener");
    for (String code : sources().values()) {
      Matcher m = direct.matcher(code);
      while (m.find()) clicked.add(m.group(1));
      for (Map.Entry<String, String> v : found(code).entrySet())
        if (listens(code, v.getKey())) clicked.add(v.getValue());
      m = TINT.matcher(code);
      while (m.find()) {
        String id = found(code).get(m.group(1));
        if (id != null) tintedIds.add(id);
        else if (code.charAt(m.start() - 1) == '.') tintedIds.add(m.group(1));  // binding.view.setColorFilter
      }
    }
  }

  static Map<String, String> sourceCache;

  /** The built sources (not the bindings, not R, not the files on not-built.txt), by path. */
  static Map<String, String> sources() throws Exception {
    if (sourceCache != null) return sourceCache;
    Set<String> skip = new HashSet<>(Files.readAllLines(ROOT.resolve("not-built.txt")));
    sourceCache = new TreeMap<>();
    try (Stream<Path> files = Files.walk(SRC)) {
      for (Path f : (Iterable<Path>) files::iterator) {
        String rel = SRC.relativize(f).toString();
        if (!(rel.endsWith(".java") || rel.endsWith(".kt")) || rel.contains("/databinding/") || rel.endsWith("/R.java") || skip.contains(rel)) continue;
        sourceCache.put(rel, Files.readString(f));
      }
    }
    return sourceCache;
  }

  /** Variables assigned from findViewById in one file: variable -> id. */
  static Map<String, String> found(String code) {
    Map<String, String> out = new HashMap<>();
    Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(?:\\([\\w.<>]+\\)\\s*)?[\\w.]*findViewById(?:<[\\w.]+>)?\\(\\s*[\\w.]*id\\.(\\w+)\\)").matcher(code);
    while (m.find()) out.put(m.group(1), m.group(2));
    return out;
  }

  static boolean listens(String code, String var) {
    return Pattern.compile("\\b" + Pattern.quote(var) + "\\s*(?:\\?|!!)?\\.setOnClickListener").matcher(code).find();
  }

  static boolean tints(String code, String var) {
    return Pattern.compile("\\b" + Pattern.quote(var) + "\\s*(?:\\?|!!)?\\.setColorFilter\\(").matcher(code).find();
  }

  static boolean isClicked(String id) { return id != null && (clicked.contains(id) || clicked.contains(camel(id))); }

  static String camel(String name) {
    StringBuilder b = new StringBuilder();
    for (String part : name.split("_")) b.append(b.length() == 0 ? part : part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
    return b.toString();
  }

  static String drawable(String value) {
    return value != null && value.startsWith("@drawable/") ? value.substring(10) : null;
  }

  /** Layouts: the picture (src, or the background where there is none) of an image view or image button that is
   *  clicked or is a button and has no label laid over it, the background of a button with no text, and toolbars' navigation icons; menus:
   *  icons of items shown as actions. Pictures in one file are shown together. */
  static void scanLayouts(Set<String> names) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(false);
    for (String dir : new String[]{"layout", "menu"}) {
      File[] files = RES.resolve(dir).toFile().listFiles((d, n) -> n.endsWith(".xml"));
      Arrays.sort(files);
      for (File file : files) {
        NodeList all = f.newDocumentBuilder().parse(file).getElementsByTagName("*");
        Set<String> here = new TreeSet<>(), labelled = new HashSet<>();
        for (int i = 0; i < all.getLength(); i++) {  // a row whose label lies over its picture
          Element e = (Element) all.item(i);
          if (!e.getAttribute("android:text").isEmpty() && !e.getAttribute("app:layout_constraintTop_toTopOf").isEmpty())
            labelled.add(e.getAttribute("app:layout_constraintTop_toTopOf").replaceAll("^@\\+?id/", ""));
        }
        for (int i = 0; i < all.getLength(); i++) {
          Element e = (Element) all.item(i);
          String tag = e.getTagName(), id = e.getAttribute("android:id").replaceAll("^@\\+?id/", "");
          String src = drawable(e.getAttribute("android:src")), bg = drawable(e.getAttribute("android:background"));
          if (src == null) src = drawable(e.getAttribute("app:srcCompat"));
          String icon = drawable(e.getAttribute("android:icon")), nav = drawable(e.getAttribute("app:navigationIcon"));
          for (String d : new String[]{src, bg, icon, nav}) if (d != null) here.add(d);
          String simple = tag.substring(tag.lastIndexOf('.') + 1);
          boolean compound = simple.matches(".*(Radio|Toggle|Compound|Check|Switch).*");
          boolean button = simple.endsWith("Button") && !compound;
          boolean image = simple.contains("Image") || simple.endsWith("ActionButton");
          boolean shown = (isClicked(id) || button) && !labelled.contains(id);
          String why = dir + "/" + file.getName().replace(".xml", "") + (id.isEmpty() ? "" : ":" + id);
          if (shown && image) {
            if (src != null) mark(src, why, names);
            else if (bg != null) markBackground(bg, why, names);
            if (src != null && (tintedIds.contains(id) || tintedIds.contains(camel(id)))) TINTED.add(src);
          } else if (shown && !compound && !image && button && e.getAttribute("android:text").isEmpty() && bg != null) {
            markBackground(bg, why, names);
          }
          if (nav != null) mark(nav, why, names);
          String as = e.getAttribute("app:showAsAction") + e.getAttribute("android:showAsAction");
          if (icon != null && (as.contains("always") || as.contains("ifRoom"))) mark(icon, why, names);
        }
        together(here, names);
      }
    }
  }

  static void mark(String name, String why, Set<String> names) {
    if (names.contains(name) && !ART.matcher(name).find()) reason.putIfAbsent(name, why);
  }

  static void markBackground(String name, String why, Set<String> names) {
    if (!BACKGROUND.matcher(name).find()) mark(name, why, names);
  }

  static void together(Collection<String> group, Set<String> names) {
    for (String a : group) for (String b : group)
      if (!a.equals(b) && names.contains(a) && names.contains(b)) neighbours.computeIfAbsent(a, k -> new TreeSet<>()).add(b);
  }

  /** Code: pictures set on a view that the same file clicks (setImageResource, setImageDrawable, setBackgroundResource
   *  of a view with no text), toolbars' navigation icons, menu items' icons and the player's bound control icons. */
  static void scanCode(Set<String> names) throws Exception {
    Pattern set = Pattern.compile("(\\w+)\\s*(?:\\?|!!)?\\s*\\.\\s*(setImageResource|setImageDrawable|setBackgroundResource|setNavigationIcon|setIcon)\\s*\\(");
    Pattern res = Pattern.compile("R\\.drawable\\.(\\w+)");
    Pattern bound = Pattern.compile("(\\w*Icons?)\\s*(?:\\.set\\(|=\\s*(?:ObservableInt|intArrayOf)\\()");
    for (Map.Entry<String, String> file : sources().entrySet()) {
      String code = file.getValue();
      Map<String, String> ids = found(code);
      Set<String> here = new TreeSet<>();
      Matcher m = res.matcher(code);
      while (m.find()) if (names.contains(m.group(1))) here.add(m.group(1));
      if (here.size() < 40) together(here, names);  // a small file's pictures are shown together
      m = set.matcher(code);
      while (m.find()) {
        String var = m.group(1), call = m.group(2), args = argsAt(code, m.end());
        boolean button = call.equals("setNavigationIcon") || (call.equals("setIcon") && var.toLowerCase().endsWith("item"))
            || listens(code, var) || isClicked(ids.get(var)) || isClicked(var);
        if (call.equals("setBackgroundResource") && var.toLowerCase().matches(".*(layout|view|text|card|bg|holder|selector|indicator)"))
          button = false;
        if (!button) continue;
        Matcher r = res.matcher(args);
        while (r.find()) {
          String why = "code " + file.getKey().replaceAll(".*/", "") + ":" + var;
          if (call.equals("setBackgroundResource")) markBackground(r.group(1), why, names);
          else mark(r.group(1), why, names);
          if (tints(code, var) || tintedIds.contains(ids.getOrDefault(var, ""))) TINTED.add(r.group(1));
        }
      }
      m = bound.matcher(code);
      while (m.find()) {
        if (!file.getKey().contains("viewmodal/")) continue;
        Matcher r = res.matcher(argsAt(code, m.end()));
        while (r.find()) mark(r.group(1), "code " + file.getKey().replaceAll(".*/", "") + ":" + m.group(1), names);
      }
    }
  }

  /** The text of a call's arguments, from just after its "(" to its matching ")". */
  static String argsAt(String code, int start) {
    int depth = 1, i = start;
    while (i < code.length() && depth > 0) {
      char c = code.charAt(i++);
      if (c == '(') depth++;
      else if (c == ')') depth--;
    }
    return code.substring(start, Math.max(start, i - 1));
  }

  // ---- words
  static final String[][] RULES = {
      {"next_?10|10_?sec|mx_forward|forword|fast_?forward", "+10s"}, {"pre_?10|mx_backward|backward|rewind|rewine", "-10s"},
      {"background_(play|music)", "Bg play"}, {"cast", "Cast"},
      {"repeat_?(one|1|once)", "Repeat 1"}, {"repeat_?all", "Repeat all"}, {"repeat_?(off|none)", "Repeat off"}, {"repeat", "Repeat"},
      {"shuffle_?off", "Shuffle off"}, {"shuffle_?on", "Shuffle on"}, {"shuffle", "Shuffle"},
      {"playlist", "Playlist"}, {"pause", "Pause"}, {"play", "Play"},
      {"skip_?next|(^|_)next|arrow_?forward", "Next"}, {"skip_?prev|previous|(^|_)prev", "Prev"},
      {"arrow_?back|(^|_)back(_|$)", "Back"}, {"close|cross|cancel|clear|highlight_off", "Close"},
      {"share", "Share"}, {"more|three_?dot|menu|option|dots", "Menu"}, {"search_arrow", "Go"}, {"search", "Search"},
      {"sort", "Sort"}, {"grid_?on", "List"}, {"grid", "Grid"}, {"(^|_)list", "List"}, {"history", "History"},
      {"download", "Download"}, {"premium|crown|(^|_)vip|prime|(^|_)pro(_|$)", "Premium"}, {"privacy", "Privacy"},
      {"lock_?open|unlock", "Unlock"}, {"lock", "Lock"}, {"equali[sz]er|(^|_)eq(_|$)", "EQ"}, {"alarm|timer|sleep", "Sleep"},
      {"mute|volume_?(off|no)", "Mute"}, {"volume_?down", "Vol -"}, {"volume_?up", "Vol +"}, {"volume", "Volume"},
      {"lyric", "Lyrics"}, {"delete|trash|(^|_)bin", "Delete"}, {"(^|_)(done|tick|check|ok)(_|$)", "Done"},
      {"(^|_)(add|plus|create)(_|$)", "Add"}, {"edit|rename", "Edit"}, {"fav|heart", "Fav"}, {"setting", "Settings"},
      {"(^|_)info", "Info"}, {"rotate", "Rotate"}, {"landscap", "Landscape"}, {"portrait", "Portrait"},
      {"crop", "Crop"}, {"streach|stretch", "Stretch"}, {"(^|_)fit", "Fit"}, {"hdr", "HDR"}, {"cast", "Cast"},
      {"speed", "Speed"}, {"subtitle", "Subtitles"}, {"theme", "Theme"}, {"help|how_to", "Help"}, {"home", "Home"},
      {"refresh|reload", "Refresh"}, {"camera", "Camera"},
      {"star", "Star"}, {"(^|_)(mic|voice)", "Voice"}, {"filter", "Filter"}, {"copy", "Copy"}, {"view_all", "View all"},
      {"remove|minus", "Remove"}, {"hider|private", "Private"}, {"fullscreen", "Full"}, {"ad_?free", "Ad free"}};
  static final Set<String> STOP = Set.of("ic", "icon", "round", "baseline", "new", "player", "white", "black", "grey",
      "gray", "dark", "light", "img", "image", "btn", "button", "bg", "vector", "outline", "filled", "circle", "mx", "d");

  static String word(String name) {
    if (WORDS.containsKey(name)) return WORDS.get(name);
    String low = name.toLowerCase().replace("player", "");
    for (String[] r : RULES) if (Pattern.compile(r[0]).matcher(low).find()) return r[1];
    for (String t : low.split("_|\\d+"))
      if (t.length() > 1 && !STOP.contains(t) && !t.matches("\\d*dp|\\d+"))
        return Character.toUpperCase(t.charAt(0)) + t.substring(1, Math.min(t.length(), 10));
    return "Go";
  }

  // ---- colours
  static byte[] digest(String s) throws Exception { return MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")); }

  static String family(String name) {
    String low = name.toLowerCase();
    int at = -1; String fam = null;
    for (String[] h : HUES) { int i = low.lastIndexOf(h[0]); if (i >= 0 && i >= at) { at = i; fam = h[0]; } }
    return fam;
  }

  static String hex(String fam) { for (String[] h : HUES) if (h[0].equals(fam)) return h[1]; return null; }

  /** Candidate colours of one name, best first: its family's range, turned around the hue circle. */
  static List<Color> candidates(String name) throws Exception {
    byte[] h = digest(name);
    float u = (h[0] & 255) / 255f, v = (h[1] & 255) / 255f, w = (h[2] & 255) / 255f;
    String fam = family(name);
    List<Color> out = new ArrayList<>();
    for (int k = 0; k < 24; k++) {
      float turn = k * 0.381966f;  // golden-ratio steps around the circle
      float hue = (u + turn) % 1f;
      Color c;
      if (fam == null) {
        c = k == 0 ? new Color(h[0] & 255, h[1] & 255, h[2] & 255) : Color.getHSBColor(hue, 0.35f + 0.55f * v, 0.35f + 0.6f * w);
      } else if (fam.equals("white") || fam.equals("light")) {
        c = Color.getHSBColor(hue, 0.14f + 0.26f * v, 0.94f + 0.06f * w);
      } else if (fam.equals("black") || fam.equals("dark")) {
        c = Color.getHSBColor(hue, 0.45f + 0.4f * v, 0.14f + 0.16f * w);
      } else if (fam.equals("gray") || fam.equals("grey")) {
        c = Color.getHSBColor(hue, 0.06f + 0.12f * v, 0.5f + 0.25f * w);
      } else {
        String x = hex(fam);
        float[] hsb = Color.RGBtoHSB(Integer.parseInt(x.substring(0, 2), 16), Integer.parseInt(x.substring(2, 4), 16), Integer.parseInt(x.substring(4, 6), 16), null);
        Matcher m = Pattern.compile("_a?(\\d{2,3})(?:$|_)").matcher(name.toLowerCase());
        float b = hsb[2], s = hsb[1];
        if (m.find()) { float f = (Integer.parseInt(m.group(1)) - 500) / 600f; if (f < 0) s *= 1 + f; else b *= 1 - f; }
        float dh = ((k % 5) - 2) * 0.025f + (u - 0.5f) * 0.02f;
        float ds = ((k / 5 % 3) - 1) * 0.18f, db = ((k / 15 % 2) == 0 ? -1 : 1) * (k / 5) * 0.05f;
        c = Color.getHSBColor((hsb[0] + dh + 1f) % 1f, clamp(s + ds + (v - 0.5f) * 0.1f), clamp(b + db + (w - 0.5f) * 0.1f));
      }
      out.add(c);
    }
    return out;
  }

  static float clamp(float x) { return Math.max(0.05f, Math.min(1f, x)); }

  static double dist(Color a, Color b) {
    double dr = a.getRed() - b.getRed(), dg = a.getGreen() - b.getGreen(), db = a.getBlue() - b.getBlue();
    return Math.sqrt(2 * dr * dr + 4 * dg * dg + 3 * db * db) / 3;
  }

  /** The state key of a name: the name with its state words taken out (play/pause, on/off, one/all, ...). */
  static String stateKey(String name) {
    return name.toLowerCase().replaceAll("(^|_)(un|non_)?(selected|select|selecter)", "$1")
        .replaceAll("(play|pause|unlock|lock_open|lock|(?<=repeat_?)(one|1|once|all|off|none|mode)|(?<=shuffle_?)(on|off)|(^|_)(on|off)(?=_|$))", "")
        .replaceAll("_+", "_");
  }

  /** One colour each, all different; pictures shown together, and a control's states, far apart. */
  static Map<String, Color> colours(Set<String> names) throws Exception {
    Map<String, List<String>> states = new TreeMap<>();
    for (String n : names) states.computeIfAbsent(stateKey(n), k -> new ArrayList<>()).add(n);
    Map<String, Set<String>> rivals = new HashMap<>();
    for (List<String> g : states.values()) for (String a : g) for (String b : g) if (!a.equals(b)) rivals.computeIfAbsent(a, k -> new TreeSet<>()).add(b);
    for (List<String> g : STATES) for (String a : g) for (String b : g) if (!a.equals(b) && names.contains(a) && names.contains(b)) rivals.computeIfAbsent(a, k -> new TreeSet<>()).add(b);
    Map<String, Color> out = new TreeMap<>();
    Set<Integer> used = new HashSet<>();
    // states and button pictures first, so that they get the first pick
    List<String> order = new ArrayList<>(names);
    order.sort(Comparator.comparing((String n) -> !rivals.containsKey(n)).thenComparing(n -> !reason.containsKey(n)).thenComparing(n -> n));
    for (String n : order) {
      Color best = null; double bestScore = -1;
      for (Color c : candidates(n)) {
        if (used.contains(c.getRGB())) continue;
        double score = 1e9;
        for (String o : rivals.getOrDefault(n, Set.of())) if (out.containsKey(o)) score = Math.min(score, dist(c, out.get(o)) / 90);
        for (String o : neighbours.getOrDefault(n, Set.of())) if (out.containsKey(o)) score = Math.min(score, dist(c, out.get(o)) / 45);
        if (score >= 1) { best = c; break; }
        if (score > bestScore) { bestScore = score; best = c; }
      }
      int rgb = best.getRGB();
      while (used.contains(rgb)) rgb = (rgb & 0xff000000) | ((rgb & 0xffffff) ^ 1) + 2;
      used.add(rgb);
      out.put(n, new Color(rgb));
    }
    return out;
  }

  // ---- pictures
  static BufferedImage plain(Color c) {
    BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    g.setColor(c);
    g.fillRect(0, 0, 24, 24);
    g.dispose();
    return img;
  }

  static double luminance(Color c) {
    double[] ch = {c.getRed() / 255.0, c.getGreen() / 255.0, c.getBlue() / 255.0};
    for (int i = 0; i < 3; i++) ch[i] = ch[i] <= 0.03928 ? ch[i] / 12.92 : Math.pow((ch[i] + 0.055) / 1.055, 2.4);
    return 0.2126 * ch[0] + 0.7152 * ch[1] + 0.0722 * ch[2];
  }

  /** One rounded box in the picture's colour with its word: in black or white, whichever reads better on it,
   *  or cut out of the box where the code tints the picture (the tint colours all that is drawn). */
  static BufferedImage worded(String word, Color c, Font font, boolean cut) {
    BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    Graphics2D pg = probe.createGraphics();
    pg.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
    FontMetrics fm = pg.getFontMetrics(font);
    int tw = fm.stringWidth(word);
    pg.dispose();
    int w = Math.max(72, tw + 28), h = 72;
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
    g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    float x = (w - tw) / 2f, y = (h - fm.getHeight()) / 2f + fm.getAscent();
    Area box = new Area(new RoundRectangle2D.Float(0, 0, w, h, 24, 24));
    GlyphVector text = font.createGlyphVector(g.getFontRenderContext(), word);
    Area letters = new Area(text.getOutline(x, y));
    g.setColor(c);
    if (cut) {
      box.subtract(letters);
      g.fill(box);
    } else {
      g.fill(box);
      g.setColor(luminance(c) > 0.2 ? new Color(0x1A1A1A) : Color.WHITE);
      g.fill(letters);
    }
    g.dispose();
    return img;
  }
}
