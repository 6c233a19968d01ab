#!/usr/bin/env python3
"""Generate the app's own placeholder resources and res/values/public.xml from the
first commit's R.java files (the source of the resource ids the code was built with).

Usage (from anywhere; idempotent, re-run after layouts/menus/xml or libraries change):
    python3 tools/gen-res.py [--root DIR] [--libs GLOB ...] [--no-values] [--no-pin-libs]

  --root      project root (default: the parent of this script's folder)
  --libs      library res dirs (default: <root>/libs/target/aar-res/*/res)
  --no-values only rewrite res/values/public.xml
  --no-pin-libs  do not pin R.java names that only the libraries define (aapt1 pins them
              fine when the library res dirs are given with -S after the app's)

What it does:
  * reads every R.java under src/main/java (ids, and styleables with their attr order);
  * collects the names that the code uses through its own R classes and no R.java names;
  * generates, for each such name of types string, color, dimen, bool, integer, array,
    plurals, id, attr, styleable, style, drawable, mipmap, anim, animator, interpolator,
    transition, font and raw, a placeholder, unless a library or another own res file
    already defines it (layout, menu and xml are never generated);
  * values files that it writes (strings.xml, colors.xml, ...) are merged: entries already
    there are kept as they are (hand edits survive), entries that a library now defines are
    dropped, missing ones are added; placeholder files are only created when missing;
  * writes res/values/public.xml pinning each R.java name that the own res defines to its id.
"""
import argparse, glob, hashlib, os, re, shutil, struct, sys, zlib
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PUBLIC_TYPES = ['anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id',
                'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string', 'style',
                'transition', 'xml']
VALUE_TYPES = ['string', 'color', 'dimen', 'bool', 'integer', 'array', 'plurals', 'id', 'attr', 'style']
FILE_TYPES = ['drawable', 'mipmap', 'anim', 'animator', 'interpolator', 'transition', 'font', 'raw']
NOT_GENERATED = ['layout', 'menu', 'xml']
VALUES_FILES = {'string': 'strings.xml', 'color': 'colors.xml', 'dimen': 'dimens.xml', 'bool': 'bools.xml',
                'integer': 'integers.xml', 'array': 'arrays.xml', 'plurals': 'plurals.xml', 'id': 'ids.xml',
                'attr': 'attrs.xml', 'styleable': 'attrs.xml', 'style': 'styles.xml'}
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
PERMISSIVE = 'reference|color|dimension|boolean|integer|float|string'


# ---------------------------------------------------------------- R.java and code
def read_r_files(src):
    """Returns ({type: {name: id}}, {styleable: [attr names]}, [code packages])."""
    files = [f for f in glob.glob(os.path.join(src, '**', 'R*.java'), recursive=True)
             if re.fullmatch(r'R(\.\d+)?\.java', os.path.basename(f))]
    res, arrays, indices, packages = {}, {}, {}, set()
    for f in sorted(files):
        s = open(f, encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
        if m:
            packages.add(m.group(1))
        for cm in re.finditer(r'static final class (\w+)\s*\{', s):
            t = cm.group(1)
            depth, i = 1, cm.end()
            while depth and i < len(s):
                depth += {'{': 1, '}': -1}.get(s[i], 0)
                i += 1
            body = s[cm.end():i - 1]
            if t == 'styleable':
                for am in re.finditer(r'public static (?:final )?int\[\]\s*(\w+)\s*=\s*(?:new int\[\]\s*)?\{(.*?)\}', body, re.S):
                    arrays.setdefault(am.group(1), [e.strip() for e in am.group(2).split(',') if e.strip()])
                for n, v in re.findall(r'public static (?:final )?int\s+(\w+)\s*=\s*(\d+)\s*;', body):
                    indices[n] = int(v)
                continue
            for n, v in re.findall(r'public static (?:final )?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
                res.setdefault(t, {})[n] = int(v, 0)
    attr_by_id = {v: n for n, v in res.get('attr', {}).items()}
    styleables = {}
    for name, elems in arrays.items():
        by_index = {}
        for n, v in indices.items():
            if n.startswith(name + '_') and v < len(elems):
                suffix = n[len(name) + 1:]
                # a longer styleable name that shares this prefix owns the field
                if any(n.startswith(o + '_') and len(o) > len(name) for o in arrays if o.startswith(name + '_')):
                    continue
                by_index[v] = 'android:' + suffix[8:] if suffix.startswith('android_') else suffix
        attrs = []
        for i, e in enumerate(elems):
            m = re.fullmatch(r'(?:[\w.]*\.)?R\.attr\.(\w+)', e)
            if m:
                attrs.append(m.group(1))
            elif re.fullmatch(r'0x[0-9a-fA-F]+|\d+', e) and int(e, 0) in attr_by_id:
                attrs.append(attr_by_id[int(e, 0)])
            elif i in by_index:
                attrs.append(by_index[i])
            else:
                sys.exit('cannot name attr %d of styleable %s (%s)' % (i, name, e))
        styleables[name] = attrs
    return res, styleables, sorted(packages)


def read_code(src, packages):
    """Returns (all code text, {type: set(names)} used through the own R classes)."""
    texts = []
    for f in glob.glob(os.path.join(src, '**', '*.*'), recursive=True):
        if f.endswith(('.java', '.kt')) and not re.fullmatch(r'R(\.\d+)?\.java', os.path.basename(f)):
            texts.append(open(f, encoding='utf-8', errors='replace').read())
    code = '\n'.join(texts)
    own = set(p + '.R' for p in packages) | {'R'}
    aliases = set(re.findall(r'import\s+[\w.]+\.R\s+as\s+(\w+)', code))  # Kotlin: import x.R as ThemeR
    own |= aliases
    refs = {}
    for m in re.finditer(r'((?:[A-Za-z_]\w*\.)*?)(\w+)\.(\w+)\.(\w+)', code):
        q, r, t, n = m.groups()
        if (q + r) in own and t in PUBLIC_TYPES + ['styleable'] and n != 'class':
            refs.setdefault(t, set()).add(n)
    return code, refs


# ---------------------------------------------------------------- res dirs
def res_type(dirname):
    return dirname.split('-')[0]


def scan_res(dirs, skip_files=()):
    """Names defined by res dirs: {type: set(names)}; styles are kept with their real
    (dotted) names in 'style' and flattened in 'style_flat'."""
    out = {}
    add = lambda t, n: out.setdefault(t, set()).add(n)
    skip = set(os.path.abspath(f) for f in skip_files)
    for d in dirs:
        if not os.path.isdir(d):
            continue
        for sub in sorted(os.listdir(d)):
            p = os.path.join(d, sub)
            if not os.path.isdir(p):
                continue
            t = res_type(sub)
            for fn in sorted(os.listdir(p)):
                f = os.path.join(p, fn)
                if os.path.abspath(f) in skip:
                    continue
                if t == 'values':
                    if fn.endswith('.xml'):
                        scan_values(f, add)
                    continue
                add(t, fn.split('.')[0])
                if fn.endswith('.xml'):
                    try:
                        txt = open(f, encoding='utf-8', errors='replace').read()
                    except OSError:
                        continue
                    for n in re.findall(r'"@\+id/([\w.]+)"', txt):
                        add('id', n)
                        add('id_file', n)
    out['style_flat'] = set(n.replace('.', '_') for n in out.get('style', ()))
    return out


def scan_values(f, add):
    try:
        root = ET.parse(f).getroot()
    except ET.ParseError as e:
        print('warning: cannot parse %s: %s' % (f, e), file=sys.stderr)
        return
    for el in root:
        if not isinstance(el.tag, str):
            continue
        tag, name = el.tag, el.get('name')
        if not name or tag in ('public', 'java-symbol', 'add-resource', 'skip', 'eat-comment'):
            continue
        if tag == 'item':
            tag = el.get('type') or ''
        elif tag in ('string-array', 'integer-array'):
            tag = 'array'
        elif tag == 'declare-styleable':
            add('styleable', name)
            for a in el.findall('attr'):
                if not a.get('name', '').startswith('android:'):
                    add('attr', a.get('name'))
            continue
        if tag:
            add(tag, name)
            if tag == 'id':
                add('id_values', name)


# ---------------------------------------------------------------- placeholder values
WORDS = {'txt': 'text', 'msg': 'message', 'btn': 'button', 'pref': 'preference', 'desc': 'description',
         'img': 'image', 'num': 'number'}


def words(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name)
    return [w for w in re.split(r'[_\s]+', s) if w]


def text_for(name):
    ws = [WORDS.get(w.lower(), w) for w in words(name)]
    if not ws:
        return name
    t = ' '.join(w if (w.isupper() and len(w) > 1) else w.lower() for w in ws)
    return t[0].upper() + t[1:]


def count_format_args(code, name):
    """Most format arguments that the code passes for R.string.name (0 if never formatted)."""
    best = 0
    for m in re.finditer(r'R\.string\.%s\b' % re.escape(name), code):
        before, after = code[max(0, m.start() - 200):m.start()], code[m.end():m.end() + 400]
        n = 0
        if re.search(r'get(?:String|Text)\(\s*$', before) or re.search(r'get(?:String|Text)\(\s*[\w.]*$', before):
            n = count_args_after(after)  # getString(R.string.x, a, b)
        if not n:
            mm = re.match(r'\s*\)\s*(?:\.toString\(\))?\s*\)?\s*\.format\(', after)  # Kotlin ...).format(a)
            if mm:
                n = count_args_after(after[mm.end() - 1:], opened=True)
        if not n and re.search(r'format\(\s*(?:Locale\.\w+\s*,\s*)?[^;]*$', before[-160:]):
            mm = re.match(r'\s*\)(\s*,)', after)  # String.format(getString(R.string.x), a)
            if mm:
                n = count_args_after(after[mm.start(1):])
        best = max(best, n)
    return best


def count_args_after(s, opened=False):
    """s starts right after the first argument (at ',' or ')'), or at '(' if opened."""
    depth, n, i = 0, 0, 0
    if opened:
        s, depth = s[1:], 0
        if re.match(r'\s*\)', s):
            return 0
        n = 1
    for ch in s:
        if ch in '([{':
            depth += 1
        elif ch in ')]}':
            if depth == 0:
                return n
            depth -= 1
        elif ch == ',' and depth == 0:
            n += 1
        elif ch == ';':
            return n
    return n


def xml_text(t):
    t = t.replace('\\', '\\\\').replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
    t = t.replace("'", "\\'").replace('"', '\\"')
    if t[:1] in '@?':
        t = '\\' + t
    return t


def string_value(name, code):
    n = count_format_args(code, name)
    t = xml_text(text_for(name))
    if n:
        t += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(n))
    return t


HUES = {'red': 'F44336', 'pink': 'E91E63', 'purple': '9C27B0', 'violet': '7E57C2', 'indigo': '3F51B5',
        'blue': '2196F3', 'cyan': '00BCD4', 'aqua': '00BCD4', 'teal': '009688', 'green': '4CAF50',
        'lime': 'CDDC39', 'yellow': 'FFEB3B', 'gold': 'FFC107', 'amber': 'FFC107', 'orange': 'FF9800',
        'orng': 'FF9800', 'brown': '795548', 'gray': '9E9E9E', 'grey': '9E9E9E', 'black': '000000',
        'white': 'FFFFFF', 'dark': '212121', 'light': 'EEEEEE'}


def digest(name, salt=''):
    return hashlib.md5((salt + name).encode()).digest()


def color_rgb(name):
    low = name.lower()
    found = [(low.rfind(k), k) for k in HUES if k in low]
    h = digest(name)
    if found:
        base = HUES[max(found)[1]]
        r, g, b = (int(base[i:i + 2], 16) for i in (0, 2, 4))
        m = re.search(r'_(a?)(\d{2,3})(?:$|_)', low)  # material-like shades: _050 .. _900, _a100
        if m:
            shade = int(m.group(2))
            f = (shade - 500) / 600.0
            mix = (lambda c: int(c + (255 - c) * -f)) if f < 0 else (lambda c: int(c * (1 - f)))
            r, g, b = mix(r), mix(g), mix(b)
        d = h[0] % 16 - 8  # keep names told apart
        clamp = lambda c: max(0, min(255, c + d))
        return clamp(r), clamp(g), clamp(b)
    return h[0], h[1], h[2]


def color_value(name):
    low = name.lower()
    r, g, b = color_rgb(name)
    alpha = 'FF'
    if 'transparent' in low or 'transparant' in low:
        m = re.search(r'_(\d{2})(?:$|_)', low)
        bare = re.fullmatch(r'(color_?)?transparent(_color)?', low)
        alpha = '%02X' % (int(int(m.group(1)) * 255 / 100) if m else (0 if bare else 128))
        if bare:
            r = g = b = 0
    return '#%s%02X%02X%02X' % (alpha, r, g, b)


def dimen_value(name):
    low = name.lower()
    if 'weight' in low:
        return None  # float item
    m = re.search(r'(\d+(?:\.\d+)?)_?(dp|sp|dip|px)(?:$|_)', low) or re.search(r'_(\d+)_(dp|sp)', low)
    if m:
        return m.group(1) + ('dp' if m.group(2) == 'dip' else m.group(2))
    table = [('actionbarsize', '56dp'), ('drawer_width', '280dp'), ('sheet_width', '360dp'),
             ('stroke', '1dp'), ('divider', '1dp'), ('devider', '1dp'), ('line', '1dp'), ('elevation', '4dp'),
             ('radius', '8dp'), ('corner', '8dp'), ('icon', '24dp'), ('ic_size', '24dp'), ('gap', '4dp'),
             ('spacing', '8dp'), ('margin', '8dp'), ('padding', '8dp'), ('height', '48dp'), ('width', '48dp'),
             ('h_w', '48dp'), ('thumb', '96dp')]
    if re.search(r'(^|_)(text|txt|font)|text_?size|_size$|tv_', low) and 'icon' not in low and 'image' not in low:
        for k, v in [('xx', '24sp'), ('extra', '22sp'), ('very_small', '10sp'), ('big', '20sp'), ('large', '18sp'),
                     ('medium', '14sp'), ('mediaum', '14sp'), ('small', '12sp'), ('title', '18sp')]:
            if k in low:
                return v
        return '14sp'
    for k, v in table:
        if k in low:
            return v
    return '16dp'


def integer_value(name):
    low = name.lower()
    m = re.search(r'(\d+)$', low)
    if 'duration' in low or 'time' in low:
        return {'very_long': 800, 'long': 500, 'medium': 300, 'short': 150}.get(
            next((k for k in ('very_long', 'long', 'medium', 'short') if k in low), 'medium'))
    if 'count' in low or 'colum' in low or 'span' in low:
        return 2
    return int(m.group(1)) if m else 1


ARRAYS = {
    'video': ['mp4', 'mkv', 'avi', '3gp', 'webm', 'mov', 'flv', 'wmv', 'm4v', 'ts'],
    'image': ['jpg', 'jpeg', 'png', 'gif', 'webp', 'bmp'],
    'country_names': ['India', 'United States', 'United Kingdom', 'Germany', 'France', 'Brazil'],
    'country_codes': ['IN', 'US', 'GB', 'DE', 'FR', 'BR'],
    'subtitle_language_name': ['English', 'Hindi', 'Spanish', 'French', 'German'],
    'subtitle_language_codes': ['en', 'hi', 'es', 'fr', 'de'],
    'ijk_dual_audio_language_name': ['English', 'Hindi', 'Spanish', 'French', 'German'],
}


def array_entries(name, all_names):
    """(kind, [entries]); X_values/X_value arrays get as many entries as their X_list/X partner."""
    if name in ARRAYS:
        return 'string-array', ARRAYS[name]
    low = name.lower()
    base = re.sub(r'_?values?$', '', name)
    partner = next((p for p in (base + '_list', base + '_titles', base + '_entries', base + '_name', base)
                    if p != name and p in all_names), None)
    n = 3
    if re.search(r'_?values?$', low) and partner:
        key = re.sub(r'(_list|_titles|_entries)$', '', base)
        return 'string-array', ['%s_%d' % (key.lower(), i + 1) for i in range(n)]
    if 'default_value' in low:
        return 'string-array', ['item_1']
    if 'url' in low or 'origin' in low:
        return 'string-array', ['https://example.com', 'https://example.org', 'https://example.net']
    if 'position' in low or low.endswith('_int') or 'dots' in low:
        return 'integer-array', ['10', '50', '90']
    base_txt = text_for(re.sub(r'_(list|titles|entries|items)$', '', name))
    return 'string-array', ['%s %d' % (base_txt, i + 1) for i in range(n)]


THEME_WORDS = re.compile(r'theme|^appbase|fullscreen|darkmodewithgradient|systemnightmode', re.I)


KNOWN_LIB_STYLES = {'Theme.AppCompat', 'Theme.AppCompat.Light', 'Theme.AppCompat.Light.NoActionBar',
                    'Theme.AppCompat.NoActionBar', 'Theme.AppCompat.DayNight', 'Theme.AppCompat.DayNight.NoActionBar'}


def style_names(flats, lib_styles):
    """{flat R name: (real name, library parent or None)}. 'A_B_c' becomes 'A_B.c' when 'A_B' is another
    own style (implicit parent), or 'Lib.Style.c' when 'Lib_Style' is a library style (explicit parent)."""
    lib_flat = {s.replace('.', '_'): s for s in (lib_styles or KNOWN_LIB_STYLES)}
    real = {}

    def name(flat):
        if flat not in real:
            real[flat] = (flat, None)
            parts = flat.split('_')
            for k in range(len(parts) - 1, 0, -1):
                pre, rest = '_'.join(parts[:k]), '_'.join(parts[k:])
                if pre in flats:
                    real[flat] = (name(pre)[0] + '.' + rest, None)
                    break
                if pre in lib_flat:
                    real[flat] = (lib_flat[pre] + '.' + rest, lib_flat[pre])
                    break
        return real[flat]
    for f in flats:
        name(f)
    return real


def theme_parent(flat, lib_styles):
    """A library parent for themes, dialogs and bottom sheets; None for plain styles."""
    low = flat.lower()
    mc = 'Theme.MaterialComponents' if (not lib_styles or 'Theme.MaterialComponents' in lib_styles) \
        else 'Theme.AppCompat'
    dark = re.search(r'dark|night|black', low) and 'light' not in low
    base = mc + ('' if dark else '.Light')
    if 'wrapper' in low:
        return 'Widget.Design.BottomSheet.Modal'
    if re.search(r'bo+t+om_?sheet', low):
        return base + '.BottomSheetDialog'
    if re.search(r'mediarouter|castchooser', low):
        for p in ('Theme.MediaRouter' + ('' if dark else '.Light'), 'Theme.MediaRouter'):
            if p in lib_styles:
                return p
        return base + '.Dialog'
    if re.search(r'anim|textstyle|actionbarstyle', low):
        return None
    if re.search(r'dialog', low) and ('theme' in low or 'alert' in low or 'dialog' in low.split('_')[-1]
                                       or low.endswith('dialogstyle') or low.endswith('dialogcustom')):
        return base + '.Dialog.Alert'
    if 'preferencetheme' in low.replace('_', ''):
        return 'PreferenceThemeOverlay' if 'PreferenceThemeOverlay' in lib_styles else None
    if 'overlay' in low:
        if 'appbar' in low:
            return 'ThemeOverlay.AppCompat.Dark.ActionBar'
        if 'popup' in low:
            return 'ThemeOverlay.AppCompat.Light'
        return None
    if re.search(r'pageindicatordefaults|mediarouter|edittexttheme|tileditext|seekbartheme|popupmenu', low):
        return None
    if THEME_WORDS.search(flat) or re.fullmatch(r'P?AppTheme\d*|splashtheme|videotheme\w*', flat):
        if flat in ('AppTheme', 'ThemeActionBar') or 'withactionbar' in low:
            return base + '.DarkActionBar'
        return base + '.NoActionBar'
    return None


def theme_items(flat, parent, implicit):
    low = flat.lower()
    items = []
    if implicit and 'noactionbar' in low:
        items += [('windowActionBar', 'false'), ('windowNoTitle', 'true')]
    if (parent and parent.startswith('Theme.') or implicit and THEME_WORDS.search(flat)) \
            and 'Dialog' not in (parent or '') and 'dialog' not in low:
        if 'translucent' in low or 'transparent' in low:
            items += [('android:windowIsTranslucent', 'true'),
                      ('android:windowBackground', '@android:color/transparent')]
        if 'fullscreen' in low or 'full_screen' in low:
            items += [('android:windowFullscreen', 'true')]
    if parent and 'BottomSheetDialog' in parent and 'transparent' in low:
        items += [('android:windowBackground', '@android:color/transparent')]
    return items


# ---------------------------------------------------------------- placeholder files
def png(w, h, rgba):
    raw = b''.join(b'\x00' + bytes(rgba) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def drawable_bytes(name):
    r, g, b = color_rgb(name)
    return png(24, 24, (r, g, b, 255))


def wav_bytes(name):
    rate, n = 8000, 800  # 0.1 s, 8-bit mono, a soft 440 Hz square tone
    data = bytes(128 + (16 if (i * 440 * 2 // rate) % 2 else -16) for i in range(n))
    return (b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8)
            + b'data' + struct.pack('<I', n) + data)


def lottie_bytes(name):
    r, g, b = (c / 255.0 for c in color_rgb(name))
    layer = ('{"ddd":0,"ind":1,"ty":4,"nm":"dot","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":1,"k":['
             '{"t":0,"s":[0],"i":{"x":[0.5],"y":[0.5]},"o":{"x":[0.5],"y":[0.5]}},{"t":60,"s":[360]}]},'
             '"p":{"a":0,"k":[50,50,0]},"a":{"a":0,"k":[0,0,0]},"s":{"a":0,"k":[100,100,100]}},"ao":0,'
             '"shapes":[{"ty":"gr","nm":"g","it":[{"ty":"el","nm":"e","d":1,"s":{"a":0,"k":[30,30]},'
             '"p":{"a":0,"k":[0,-25]}},{"ty":"fl","nm":"f","c":{"a":0,"k":[%.3f,%.3f,%.3f,1]},"o":{"a":0,"k":100},'
             '"r":1},{"ty":"tr","p":{"a":0,"k":[0,0]},"a":{"a":0,"k":[0,0]},"s":{"a":0,"k":[100,100]},'
             '"r":{"a":0,"k":0},"o":{"a":0,"k":100}}]}],"ip":0,"op":60,"st":0,"bm":0}') % (r, g, b)
    return ('{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":100,"h":100,"nm":"%s","ddd":0,"assets":[],"layers":[%s]}\n'
            % (name, layer)).encode()


def raw_file(name):
    low = name.lower()
    if re.search(r'keep', low):
        return name + '.xml', b'<?xml version="1.0" encoding="utf-8"?>\n<resources />\n'
    if re.search(r'bell|sound|tone|beep|click|ring|alarm|notif|audio|music|song', low):
        return name + '.wav', wav_bytes(name)
    if re.search(r'txt|text', low):
        return name + '.txt', (text_for(name) + '\n').encode()
    return name + '.json', lottie_bytes(name)  # lottie animations (loader, progress, splash, ...)


def anim_xml(name):
    low = name.lower()
    head = '<?xml version="1.0" encoding="utf-8"?>\n'
    ns = 'xmlns:android="%s"' % ANDROID_NS
    if 'layout_animation' in low or 'layoutanim' in low:
        return head + ('<layoutAnimation %s\n    android:animation="@android:anim/fade_in"\n'
                       '    android:animationOrder="normal"\n    android:delay="15%%" />\n' % ns)
    if 'fade_out' in low or low.endswith('_out') and 'push' not in low:
        return head + ('<alpha %s\n    android:duration="300"\n    android:fromAlpha="1.0"\n'
                       '    android:toAlpha="0.0" />\n' % ns)
    if 'scale' in low or 'zoom' in low:
        return head + ('<scale %s\n    android:duration="300"\n    android:fromXScale="0.5"\n'
                       '    android:fromYScale="0.5"\n    android:pivotX="50%%"\n    android:pivotY="50%%"\n'
                       '    android:toXScale="1.0"\n    android:toYScale="1.0" />\n' % ns)
    if 'shine' in low or 'left_right' in low:
        return head + ('<translate %s\n    android:duration="1000"\n    android:fromXDelta="-100%%p"\n'
                       '    android:repeatCount="infinite"\n    android:toXDelta="100%%p" />\n' % ns)
    if 'push' in low or 'move' in low or 'slide' in low or 'down' in low or 'up' in low:
        return head + ('<translate %s\n    android:duration="300"\n    android:fromYDelta="0%%"\n'
                       '    android:toYDelta="100%%" />\n' % ns)
    return head + ('<alpha %s\n    android:duration="300"\n    android:fromAlpha="0.0"\n'
                   '    android:toAlpha="1.0" />\n' % ns)


def animator_xml(name):
    return ('<?xml version="1.0" encoding="utf-8"?>\n<objectAnimator xmlns:android="%s"\n'
            '    android:duration="300"\n    android:propertyName="alpha"\n    android:valueFrom="0"\n'
            '    android:valueTo="1"\n    android:valueType="floatType" />\n' % ANDROID_NS)


def interpolator_xml(name):
    return ('<?xml version="1.0" encoding="utf-8"?>\n<accelerateDecelerateInterpolator xmlns:android="%s" />\n'
            % ANDROID_NS)


def transition_xml(name):
    low = name.lower()
    body = []
    if 'explode' in low:
        body.append('<explode />')
    if 'slide' in low:
        body.append('<slide android:slideEdge="%s" />' % ('bottom' if 'bottom' in low else 'end'))
    if 'changebounds' in low or not body:
        body.append('<changeBounds />' if 'arc' not in low else
                    '<changeBounds>\n        <arcMotion />\n    </changeBounds>')
    order = ' android:transitionOrdering="sequential"' if 'sequential' in low else ''
    return ('<?xml version="1.0" encoding="utf-8"?>\n<transitionSet xmlns:android="%s"%s>\n    %s\n'
            '</transitionSet>\n' % (ANDROID_NS, order, '\n    '.join(body)))


def font_source(name):
    d = '/usr/share/fonts/truetype/dejavu'
    bold = 'bold' in name.lower()
    for fn in (['DejaVuSans-Bold.ttf'] if bold else []) + ['DejaVuSans.ttf']:
        if os.path.exists(os.path.join(d, fn)):
            return os.path.join(d, fn)
    fonts = sorted(glob.glob('/usr/share/fonts/**/*.ttf', recursive=True))
    if not fonts:
        sys.exit('no TTF font found: apt-get install -y fonts-dejavu-core')
    return fonts[0]


def file_for(t, name):
    """(relative path under res, bytes) of the placeholder file of one name."""
    if t == 'drawable':
        return 'drawable-nodpi/%s.png' % name, drawable_bytes(name)
    if t == 'mipmap':
        return 'mipmap-nodpi/%s.png' % name, drawable_bytes(name)
    if t == 'raw':
        fn, data = raw_file(name)
        return 'raw/' + fn, data
    if t == 'font':
        return 'font/%s.ttf' % name, open(font_source(name), 'rb').read()
    gen = {'anim': anim_xml, 'animator': animator_xml, 'interpolator': interpolator_xml,
           'transition': transition_xml}[t]
    return '%s/%s.xml' % (t, name), gen(name).encode()


# ---------------------------------------------------------------- values files
def read_values_file(path):
    """{(kind, name): xml text} of the elements in one generated values file (kept on re-runs)."""
    out = {}
    if not os.path.exists(path):
        return out
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError:
        return out
    for el in root:
        if isinstance(el.tag, str) and el.get('name'):
            for sub in el.iter():
                if sub.text is not None and not sub.text.strip() and len(sub):
                    sub.text = None
                if sub is not el and sub.tail is not None and not sub.tail.strip():
                    sub.tail = None
            el.tail = None
            ET.indent(el, space='    ')
            txt = ET.tostring(el, encoding='unicode').replace('xmlns:android="%s" ' % ANDROID_NS, '')
            out[(kind_of(el), el.get('name'))] = txt
    return out


def kind_of(el):
    if el.tag == 'item':
        return el.get('type')
    return {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(el.tag, el.tag)


def write_values(path, entries):
    body = '\n'.join('    ' + e.strip().replace('\n', '\n    ') for e in entries)
    txt = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % body if entries else \
        '<?xml version="1.0" encoding="utf-8"?>\n<resources />\n'
    write_if_changed(path, txt.encode())


def write_if_changed(path, data):
    if os.path.exists(path) and open(path, 'rb').read() == data:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)
    return True


# ---------------------------------------------------------------- main
def main():
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument('--root', default=ROOT)
    ap.add_argument('--libs', nargs='*')
    ap.add_argument('--no-values', action='store_true')
    ap.add_argument('--no-pin-libs', dest='pin_libs', action='store_false',
                    help='do not pin R.java names that only the libraries define (pinned by default)')
    a = ap.parse_args()
    src = os.path.join(a.root, 'src/main/java')
    resdir = os.path.join(a.root, 'src/main/res')
    values = os.path.join(resdir, 'values')
    libdirs = a.libs if a.libs is not None else sorted(glob.glob(os.path.join(a.root, 'libs/target/aar-res/*/res')))
    libdirs = [d for g in libdirs for d in (sorted(glob.glob(g)) or [g])]

    rres, styleables, packages = read_r_files(src)
    code, refs = read_code(src, packages)
    lib = scan_res(libdirs)
    if not libdirs:
        print('note: no library res dirs; library names are recognised by prefix only', file=sys.stderr)
    libprefix = re.compile(r'^(abc_|mtrl_|design_|m3_|material_(?!(red|green|blue|lime|orange|purple|teal|gray|grey|yellow)_)'
                           r'|exo_(?!rounded)|cast_(?!custom|thumbnail|minicontroller)|common_google_|mr_(?!ic_audio)'
                           r'|notification_(action|template|main_column|big|media|bg|icon|large|right|small|subtext|top_pad)'
                           r'|compat_|tooltip_|fastscroll_|cardview_(dark|light|default|shadow|compat)|browser_actions_'
                           r'|androidx_|test_|Base_|Platform_|RtlOverlay_|RtlUnderlay_|TextAppearance_(AppCompat|Compat|Design|MaterialComponents|Material3|Widget)'
                           r'|ThemeOverlay_|Widget_(AppCompat|Compat|Design|MaterialComponents|Material3|MediaRouter|Support)'
                           r'|ShapeAppearance_Material|CardView_|MaterialAlertDialog_|Animation_(AppCompat|Design|Material3|MaterialComponents))')

    def lib_defines(t, n):
        if libdirs:
            # ids that libraries only create with "@+id/" in their files cannot be pinned (aapt1 checks
            # public.xml before it compiles those files): the app declares them itself
            return n in lib.get({'style': 'style_flat', 'id': 'id_values'}.get(t, t), ())
        return bool(libprefix.match(n))

    gen_values_paths = [os.path.join(values, f) for f in set(VALUES_FILES.values())] + [os.path.join(values, 'public.xml')]
    own_other = scan_res([resdir], skip_files=gen_values_paths)

    # names wanted per type: R.java names plus names the code uses through its own R classes
    wanted = {}
    for t in VALUE_TYPES + FILE_TYPES:
        names = set(rres.get(t, {})) | set(refs.get(t, ()))
        wanted[t] = sorted(n for n in names if not lib_defines(t, n))
    st_wanted = dict(styleables)
    for n in refs.get('styleable', ()):  # styleables the code uses and no R.java declares
        if n not in st_wanted and not any(n.startswith(s + '_') for s in st_wanted) and n not in lib.get('styleable', ()):
            print('warning: styleable %s used by code but not in any R.java' % n, file=sys.stderr)
    for n in list(st_wanted):
        if n in lib.get('styleable', ()):
            del st_wanted[n]
    created = {}

    if not a.no_values:
        # ---- files
        for t in FILE_TYPES:
            for n in wanted[t]:
                rel, data = file_for(t, n)
                path = os.path.join(resdir, rel)
                if n in own_other.get(t, ()) and not os.path.exists(path):
                    continue  # someone else defines it
                others = [f for f in glob.glob(os.path.join(resdir, t + '*', n + '.*')) if f != path]
                if others and os.path.exists(path) and open(path, 'rb').read() == data:
                    os.remove(path)  # a real file came: drop the placeholder
                    continue
                if others:
                    continue
                if not os.path.exists(path):
                    write_if_changed(path, data)
                    created[t] = created.get(t, 0) + 1
        # placeholders of names that a library now defines
        for t in FILE_TYPES:
            for n in set(rres.get(t, {})) | set(refs.get(t, ())):
                if lib_defines(t, n):
                    rel, data = file_for(t, n) if t != 'font' else (None, None)
                    if rel and os.path.exists(os.path.join(resdir, rel)) and \
                            open(os.path.join(resdir, rel), 'rb').read() == data:
                        os.remove(os.path.join(resdir, rel))

        # ---- values
        own_other = scan_res([resdir], skip_files=gen_values_paths)
        old = {}
        for f in set(VALUES_FILES.values()):
            old[f] = read_values_file(os.path.join(values, f))

        def keep(f, kind, n):
            return old[f].get((kind, n))

        out = {f: {} for f in set(VALUES_FILES.values())}
        # kept entries first (minus those a library or another file now defines)
        for f, entries in old.items():
            for (kind, n), txt in entries.items():
                if kind == 'styleable':
                    if n not in lib.get('styleable', ()):
                        out[f][(kind, n)] = txt
                    continue
                if lib_defines(kind, n.replace('.', '_') if kind == 'style' else n):
                    continue
                if kind != 'id' and n in own_other.get(kind, ()):
                    continue
                out[f][(kind, n)] = txt
        all_arrays = set(wanted['array'])
        for t in VALUE_TYPES:
            f = VALUES_FILES[t]
            if t == 'style':
                continue
            for n in wanted[t]:
                if (t, n) in out[f] or (t != 'id' and n in own_other.get(t, ())):
                    continue
                if t == 'string':
                    e = '<string name="%s">%s</string>' % (n, string_value(n, code))
                elif t == 'color':
                    e = '<color name="%s">%s</color>' % (n, color_value(n))
                elif t == 'dimen':
                    v = dimen_value(n)
                    e = ('<dimen name="%s">%s</dimen>' % (n, v)) if v else \
                        '<item name="%s" format="float" type="dimen">0.5</item>' % n
                elif t == 'bool':
                    e = '<bool name="%s">%s</bool>' % (n, 'true' if re.search(r'enable|show|is_|fits', n) else 'false')
                elif t == 'integer':
                    e = '<integer name="%s">%d</integer>' % (n, integer_value(n))
                elif t == 'array':
                    kind, items = array_entries(n, all_arrays)
                    e = '<%s name="%s">\n%s\n</%s>' % (kind, n, '\n'.join('    <item>%s</item>' % xml_text(i)
                                                                         for i in items), kind)
                elif t == 'plurals':
                    w = text_for(re.sub(r'^N', '', n)).lower()
                    one = w[:-1] if w.endswith('s') else w
                    e = ('<plurals name="%s">\n    <item quantity="one">%%d %s</item>\n'
                         '    <item quantity="other">%%d %s</item>\n</plurals>') % (n, one, w)
                elif t == 'id':
                    e = '<item name="%s" type="id" />' % n
                elif t == 'attr':
                    e = '<attr name="%s" format="%s" />' % (n, PERMISSIVE)
                out[f][(t, n)] = e
                created[t] = created.get(t, 0) + 1
        # attrs that styleables use and nothing defines
        for s, attrs in st_wanted.items():
            for at in attrs:
                if at.startswith('android:') or lib_defines('attr', at) or at in own_other.get('attr', ()) \
                        or ('attr', at) in out['attrs.xml']:
                    continue
                out['attrs.xml'][('attr', at)] = '<attr name="%s" format="%s" />' % (at, PERMISSIVE)
                created['attr'] = created.get('attr', 0) + 1
        for s, attrs in sorted(st_wanted.items()):
            if ('styleable', s) in out['attrs.xml'] or s in own_other.get('styleable', ()):
                continue
            seen, lines = set(), []
            for at in attrs:
                if at not in seen:
                    seen.add(at)
                    lines.append('    <attr name="%s" />' % at)
            out['attrs.xml'][('styleable', s)] = '<declare-styleable name="%s">\n%s\n</declare-styleable>' % (
                s, '\n'.join(lines))
            created['styleable'] = created.get('styleable', 0) + 1
        # styles
        lib_styles = lib.get('style', set())
        kept_styles = {n.replace('.', '_'): n for (k, n) in out['styles.xml'] if k == 'style'}
        own_flats = set(wanted['style']) | set(kept_styles) | own_other.get('style_flat', set())
        names = style_names(own_flats, lib_styles)
        for flat in wanted['style']:
            if flat in kept_styles or flat in own_other.get('style_flat', ()):
                continue
            real, libparent = names[flat]
            tp = theme_parent(flat, lib_styles)
            implicit = '.' in real and libparent is None
            if implicit:
                parent = tp if tp and re.search(r'Dialog|BottomSheet|Overlay|Modal', tp) else None
            else:
                parent = libparent or tp
            items = theme_items(flat, parent, implicit and parent is None)
            attrs = ' parent="%s"' % parent if parent else ''
            if items:
                e = '<style name="%s"%s>\n%s\n</style>' % (real, attrs, '\n'.join(
                    '    <item name="%s">%s</item>' % iv for iv in items))
            else:
                e = '<style name="%s"%s />' % (real, attrs)
            out['styles.xml'][('style', real)] = e
            created['style'] = created.get('style', 0) + 1
        for f, entries in out.items():
            order = {'attr': 0, 'styleable': 1}
            keys = sorted(entries, key=lambda k: (order.get(k[0], 0), k[0], k[1].lower(), k[1]))
            path = os.path.join(values, f)
            if entries or os.path.exists(path):
                write_values(path, [entries[k] for k in keys])

    # ---- public.xml
    own = scan_res([resdir], skip_files=[os.path.join(values, 'public.xml')])
    own_style = {n.replace('.', '_'): n for n in own.get('style', ())}
    lines, skipped = [], {}
    for t in PUBLIC_TYPES:
        tbytes = set((rid >> 16) & 0xff for rid in rres.get(t, {}).values())
        if (t == 'attr') != (tbytes == {1}):
            # aapt1 requires attr to be the package's first type (0x7f01....): a type that the
            # R.java files put at 0x01, and attr when it is not there, cannot be pinned
            if rres.get(t):
                print('note: %s (type 0x%02x) is not pinned: aapt1 needs attr as type 0x01'
                      % (t, min(tbytes)), file=sys.stderr)
            continue
        for n, rid in sorted(rres.get(t, {}).items(), key=lambda kv: kv[1]):
            real = own_style.get(n) if t == 'style' else (n if n in own.get(t, ()) else None)
            if real is None and a.pin_libs and libdirs and lib_defines(t, n):
                real = (sorted(s for s in lib.get('style', ()) if s.replace('.', '_') == n) or [n])[0] \
                    if t == 'style' else n
            if real is None:
                skipped.setdefault(t, []).append(n)
                continue
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, real, rid))
    write_if_changed(os.path.join(values, 'public.xml'),
                     ('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines)).encode())
    print('created:', ', '.join('%s %d' % kv for kv in sorted(created.items())) or 'nothing')
    print('public.xml: %d pinned; not defined (skipped): %s' % (
        len(lines), ', '.join('%s %d' % (t, len(v)) for t, v in sorted(skipped.items())) or 'none'))
    if os.environ.get('GEN_RES_VERBOSE'):
        for t, v in sorted(skipped.items()):
            print('  skipped %s: %s' % (t, ' '.join(v)))


if __name__ == '__main__':
    main()
