#!/usr/bin/env python3
"""Writes res/layout, res/menu and res/xml under src/main/res from what the sources need.

Layouts come from the binding classes (view bindings: the ids and types that bind() looks up;
data bindings: sViewsWithIds, the binding_N tags and the layout/<name>_0 root tag), from the
findViewById calls of the code that inflates a layout without binding, menus from the ids that the
code inflating them handles, xml resources from the code that reads them.

Usage: tools/gen-layouts.py [--force] [--dry-run] [--only layout|menu|xml]
Files that exist are kept (hand edits survive) unless --force is given.
"""
import os, re, sys, glob, argparse
from xml.sax.saxutils import escape

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
LIBRES = glob.glob(os.path.join(ROOT, 'libs/target/aar-res/*/res'))
APP_PKG = 'com.video.videoplayer.allformat'

ap = argparse.ArgumentParser()
ap.add_argument('--force', action='store_true')
ap.add_argument('--dry-run', action='store_true')
ap.add_argument('--only', choices=['layout', 'menu', 'xml'])
ap.add_argument('-v', '--verbose', action='store_true')
args = ap.parse_args()

# ---------------------------------------------------------------- sources
java_files = []
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            java_files.append(os.path.join(d, f))
_text = {}
def text(p):
    if p not in _text:
        with open(p, encoding='utf-8', errors='replace') as fh:
            _text[p] = fh.read()
    return _text[p]

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'(?m)^\s*//.*$', '', s)

# R names (all R.java / R.N.java) by resource type
RNAMES = {}
r_files = [p for p in java_files if re.search(r'/R(\.\d+)?\.java$', p)]
for p in r_files:
    cur = None
    for line in text(p).splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cur = m.group(1); continue
        m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)', line)
        if m and cur:
            RNAMES.setdefault(cur, set()).add(m.group(1))
def rhas(t, n):
    return n in RNAMES.get(t, ())

code_files = [p for p in java_files if p not in r_files and '/databinding/' not in p
              and not p.endswith('DataBinderMapperImpl.java')]

# class simple name -> FQ names (project classes)
CLASSES = {}
for p in java_files:
    rel = os.path.relpath(p, SRC)
    name = os.path.basename(rel).rsplit('.', 1)[0]
    if '$' in name or re.match(r'.*\.\d+$', name):
        continue
    pkg = os.path.dirname(rel).replace('/', '.')
    CLASSES.setdefault(name, set()).add(pkg + '.' + name)
    for m in re.finditer(r'(?m)^\s*(?:public |internal |private |open |abstract |final |data )*class (\w+)', text(p)):
        if m.group(1) != name:
            CLASSES.setdefault(m.group(1), set()).add(pkg + '.' + m.group(1))

# library layout names (not to be shadowed by ours)
LIB_LAYOUTS = set()
for d in LIBRES:
    for f in glob.glob(os.path.join(d, 'layout*', '*.xml')):
        LIB_LAYOUTS.add(os.path.basename(f)[:-4])

# ---------------------------------------------------------------- view types
SIMPLE_PKGS = ('android.widget.', 'android.webkit.', 'android.view.')
KNOWN = {
    'RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
    'ViewPager': 'androidx.viewpager.widget.ViewPager',
    'ViewPager2': 'androidx.viewpager2.widget.ViewPager2',
    'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'CardView': 'androidx.cardview.widget.CardView',
    'Toolbar': 'androidx.appcompat.widget.Toolbar',
    'TabLayout': 'com.google.android.material.tabs.TabLayout',
    'NestedScrollView': 'androidx.core.widget.NestedScrollView',
    'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout',
    'DrawerLayout': 'androidx.drawerlayout.widget.DrawerLayout',
    'NavigationView': 'com.google.android.material.navigation.NavigationView',
    'LottieAnimationView': 'com.airbnb.lottie.LottieAnimationView',
    'SwitchCompat': 'androidx.appcompat.widget.SwitchCompat',
    'AppCompatImageView': 'androidx.appcompat.widget.AppCompatImageView',
    'AppCompatTextView': 'androidx.appcompat.widget.AppCompatTextView',
    'FloatingActionButton': 'com.google.android.material.floatingactionbutton.FloatingActionButton',
    'BottomNavigationView': 'com.google.android.material.bottomnavigation.BottomNavigationView',
    'Group': 'androidx.constraintlayout.widget.Group',
    'Guideline': 'androidx.constraintlayout.widget.Guideline',
    'FragmentContainerView': 'androidx.fragment.app.FragmentContainerView',
}

def resolve_type(t, imports, pkg):
    """FQ class name of a simple or qualified type name."""
    t = t.strip()
    if '.' in t:
        return t
    if t in imports:
        return imports[t]
    if t in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
        return 'android.view.' + t
    if t == 'WebView':
        return 'android.webkit.WebView'
    if t in KNOWN:
        return KNOWN[t]
    c = CLASSES.get(t)
    if c and len(c) == 1:
        return next(iter(c))
    if c:
        for x in c:
            if x.startswith(pkg + '.'):
                return x
        return sorted(c)[0]
    return 'android.widget.' + t

def tag_of(fq):
    for p in SIMPLE_PKGS:
        if fq.startswith(p) and '.' not in fq[len(p):]:
            return fq[len(p):]
    return fq

def imports_of(src):
    imp = {}
    for m in re.finditer(r'(?m)^import ([\w.]+)(?: as (\w+))?;?\s*$', src):
        imp[m.group(2) or m.group(1).rsplit('.', 1)[1]] = m.group(1)
    return imp

def package_of(src):
    m = re.search(r'(?m)^package ([\w.]+)', src)
    return m.group(1) if m else ''

CONTAINER_HINT = re.compile(r'(Layout|ScrollView|RecyclerView|ViewPager2?|ListView|GridView|WebView|PlayerView|'
                            r'ViewGroup|CardView|Toolbar|ViewFlipper|ViewAnimator|AppBarLayout|NavigationView|'
                            r'FragmentContainerView|ChipGroup|RadioGroup|TableRow|SurfaceView|TextureView|VideoView)$')
SINGLE_CHILD = ('ScrollView', 'HorizontalScrollView', 'NestedScrollView', 'SwipeRefreshLayout', 'CustomSwipeRefresh')
NO_CHILDREN = re.compile(r'(RecyclerView|ListView|GridView|Spinner|ViewPager2|AdapterView|ExpandableListView|'
                         r'TabLayout|WebView)$')

KNOWN_GROUPS = re.compile(r'(Layout|ScrollView|ViewGroup|CardView|Toolbar|ViewFlipper|ViewAnimator|ViewSwitcher|'
                          r'NavigationView|RadioGroup|ChipGroup|TableRow|ViewPager|FragmentContainerView|'
                          r'NativeAdView|MaterialCardView|AdView|PlayerView|PlayerControlView|Frame\w*)$')

def is_group(fq):
    return bool(KNOWN_GROUPS.search(fq)) and not NO_CHILDREN.search(fq)

def is_textual(fq):
    s = fq.rsplit('.', 1)[-1]
    return s in ('TextView', 'Button', 'AppCompatTextView', 'AppCompatButton', 'MaterialButton',
                 'CheckBox', 'RadioButton', 'AppCompatCheckBox', 'AppCompatRadioButton', 'MaterialTextView')

# ---------------------------------------------------------------- ids
def camel(idname):
    parts = idname.split('_')
    out = parts[0]
    for p in parts[1:]:
        out += p[:1].upper() + p[1:]
    return out
ID_BY_CAMEL = {}
for n in sorted(RNAMES.get('id', ())):
    ID_BY_CAMEL.setdefault(camel(n), []).append(n)

def id_for_field(field):
    c = ID_BY_CAMEL.get(field)
    if c:
        return c[0]
    # fields from ids like "ad_container" camel -> adContainer; fall back to snake
    return re.sub(r'([A-Z])', lambda m: '_' + m.group(1).lower(), field)

def snake(s):
    return re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', s).lower()

def text_for(idname):
    for cand in (idname, snake(idname), idname.lower()):
        if rhas('string', cand):
            return '@string/' + cand
    return None

# ---------------------------------------------------------------- model
class V:
    def __init__(self, fq, id=None, include=None, tag=None):
        self.fq, self.id, self.include, self.tag = fq, id, include, tag
        self.children = []

LAYOUTS = {}     # name -> dict(root=V, merge=bool, source=str)
REPORT = {'view': set(), 'data': set(), 'code': set(), 'missing_classes': set()}

def note_class(fq):
    if fq.startswith(('android.', 'androidx.', 'com.google.', 'com.airbnb.')):
        return
    if fq.rsplit('.', 1)[-1] not in CLASSES:
        REPORT['missing_classes'].add(fq)

# ---- view bindings
BIND_CLASS_LAYOUT = {}  # FQ binding class -> layout name
binding_files = [p for p in java_files if '/databinding/' in p and re.search(r'Binding\.java$', p)]
impl_files = [p for p in java_files if '/databinding/' in p and p.endswith('BindingImpl.java')]
for p in binding_files:
    src = text(p)
    m = re.search(r'R\.layout\.(\w+)', src)
    if m:
        BIND_CLASS_LAYOUT[package_of(src) + '.' + os.path.basename(p)[:-5]] = m.group(1)

def parse_view_binding(p):
    raw = text(p)
    src = strip_comments(raw)
    imports, pkg = imports_of(raw), package_of(raw)
    lay = re.search(r'R\.layout\.(\w+)', src).group(1)
    merge = bool(re.search(r'inflater\.inflate\(R\.layout\.\w+,\s*parent\)', src))
    rt = re.search(r'private final ([\w.]+) rootView;', src).group(1)
    root = V(resolve_type(rt, imports, pkg))
    m = re.search(r'bind\(@NonNull View rootView\)\s*\{(.*)', src, re.S)
    body = m.group(1) if m else ''
    views = {}
    order = []
    cur_id = None
    for line in body.splitlines():
        s = line.strip()
        mm = re.match(r'id = (?:[\w.]+\.)?R\.id\.(\w+);', s)
        if mm:
            cur_id = mm.group(1); continue
        mm = re.match(r'([\w.]+) (\w+) = ViewBindings\.findChildViewById\(rootView, id\);', s)
        if mm:
            v = V(resolve_type(mm.group(1), imports, pkg), id=cur_id)
            views[mm.group(2)] = v; order.append(v); continue
        mm = re.match(r'([\w.]+) (\w+) = \(([\w.]+)\) rootView;', s)
        if mm:
            root.fq = resolve_type(mm.group(3), imports, pkg)
            root.id = id_for_field(mm.group(2)); continue
        mm = re.match(r'([\w.]*\w+Binding) binding_\w+ = ([\w.]*\w+Binding)\.bind\((\w+)\);', s)
        if mm and mm.group(3) in views:
            cls = mm.group(2)
            fq = cls if '.' in cls else imports.get(cls, pkg + '.' + cls)
            inc = BIND_CLASS_LAYOUT.get(fq)
            if inc is None:
                cands = [k for k in BIND_CLASS_LAYOUT if k.endswith('.' + cls)]
                inc = BIND_CLASS_LAYOUT[cands[0]] if cands else None
            if inc:
                views[mm.group(3)].include = inc
    root.children = order
    return lay, dict(root=root, merge=merge, source=os.path.relpath(p, ROOT))

# ---- data bindings
def parse_data_binding(p):
    raw = text(p)
    src = strip_comments(raw)
    imports, pkg = imports_of(raw), package_of(raw)
    lay = re.search(r'R\.layout\.(\w+)', src).group(1)
    fields = re.findall(r'public final ([\w.]+) (\w+);', src)
    ftype = {n: resolve_type(t, imports, pkg) for t, n in fields}
    impl = p[:-5] + 'Impl.java'
    idx = {}          # index -> V
    root = None
    if os.path.exists(impl):
        iraw = text(impl)
        isrc = strip_comments(iraw)
        imports.update(imports_of(iraw))
        with_ids = {int(n): i for i, n in re.findall(r'sViewsWithIds\.put\((?:[\w.]+\.)?R\.id\.(\w+),\s*(\d+)\)', isrc)}
        cm = re.search(r'super\(bindingComponent, root, \d+(.*?)\);', isrc, re.S)
        casts = re.findall(r'\(([\w.]+)\) bindings\[(\d+)\]', cm.group(1)) if cm else []
        # constructor parameter order of the base class = order of the super args
        pm = re.search(r'public \w+\(Object _bindingComponent, View _root, int _localFieldCount,(.*?)\)\s*\{', src, re.S)
        pnames = re.findall(r'([\w.]+) (\w+)\s*(?:,|$)', pm.group(1).strip()) if pm else []
        for k, (t, n) in enumerate(casts):
            n = int(n)
            fname = pnames[k][1] if k < len(pnames) else None
            vid = with_ids.get(n) or (id_for_field(fname) if fname and rhas('id', id_for_field(fname)) else None)
            v = V(resolve_type(t, imports, pkg), id=vid)
            if n not in with_ids and n != 0:
                v.tag = 'binding_%d' % n
            idx[n] = v
        for name, t, n in re.findall(r'this\.(mboundView\d+) = \(([\w.]+)\) bindings\[(\d+)\];', isrc):
            n = int(n)
            v = V(resolve_type(t, imports, pkg))
            if n != 0:
                v.tag = 'binding_%d' % n
            idx[n] = v
        for name, cls, n in re.findall(r'this\.mboundView(\d+) = bindings\[\d+\] != null \? ([\w.]+)\.bind\(\(android\.view\.View\) bindings\[(\d+)\]\)', isrc):
            inc = BIND_CLASS_LAYOUT.get(cls)
            if inc:
                v = V('include', include=inc)
                parent = idx.get(int(name))
                (parent.children if parent is not None and is_group(parent.fq) else idx.setdefault('extra', V('x')).children).append(v)
        for n, i in with_ids.items():
            if n not in idx:
                idx[n] = V('android.view.View', id=i)
        root = idx.pop(0, None)
    else:
        for t, n in fields:
            idx[n] = V(resolve_type(t, imports, pkg), id=id_for_field(n))
    if root is None:
        root = V('android.widget.LinearLayout')
    root.tag = 'layout/%s_0' % lay
    extra = idx.pop('extra', None)
    root.children = [idx[k] for k in sorted(idx, key=lambda x: (isinstance(x, str), x))]
    if extra:
        root.children += extra.children
    return lay, dict(root=root, merge=False, source=os.path.relpath(p, ROOT))

for p in sorted(binding_files):
    if p.endswith('Impl.java'):
        continue
    src = text(p)
    if 'R.layout.' not in src:
        continue
    if 'extends ViewDataBinding' in src:
        lay, d = parse_data_binding(p); kind = 'data'
    elif 'implements ViewBinding' in src:
        lay, d = parse_view_binding(p); kind = 'view'
    else:
        continue
    if lay in LAYOUTS:
        # the same layout bound from several packages: add the views the first one lacks
        old = LAYOUTS[lay]['root']
        have = {c.id for c in old.children}
        for c in d['root'].children:
            if c.id not in have:
                old.children.append(c)
        if d['root'].id and not old.id:
            old.id = d['root'].id
        continue
    d['kind'] = kind
    LAYOUTS[lay] = d
    REPORT[kind].add(lay)

def layout_refs():
    refs = {}
    for p in code_files:
        for m in re.finditer(r'([\w.]*R)\.layout\.(\w+)', text(p)):
            if m.group(1) == 'android.R':
                continue
            refs.setdefault(m.group(2), set()).add(p)
    return refs
LREFS = layout_refs()

# ---- layouts whose binding class the code uses but the tree lacks (and Impl-only data bindings)
MAPPER_TAGGED = set()
for p in java_files:
    if p.endswith('DataBinderMapperImpl.java'):
        MAPPER_TAGGED |= set(re.findall(r'"layout/(\w+)_0"', text(p)))

def guess_type(field, uses):
    f = field.lower()
    u = ' '.join(uses)
    if re.search(r'adapter|layoutManager', u):
        return 'androidx.viewpager.widget.ViewPager' if 'pager' in f else 'androidx.recyclerview.widget.RecyclerView'
    if re.search(r'(^|\.)(text|setText|hint)\b', u) or re.match(r'(tv|txt|text|title)', f):
        return 'android.widget.TextView'
    if re.search(r'setImage|\.load\(', u) or re.match(r'(iv|img|image|icon)', f):
        return 'android.widget.ImageView'
    if re.search(r'isChecked', u):
        return 'android.widget.CheckBox'
    if re.match(r'(btn|button)', f) or f.endswith('btn') or f.endswith('button'):
        return 'android.widget.Button'
    if re.search(r'(rv|recycler|list)', f):
        return 'androidx.recyclerview.widget.RecyclerView'
    if 'pager' in f:
        return 'androidx.viewpager.widget.ViewPager'
    if re.search(r'tab', f) and re.search(r'addTab|newTab|setupWithViewPager|TabLayout', u):
        return 'com.google.android.material.tabs.TabLayout'
    if re.search(r'toolbar', f):
        return 'androidx.appcompat.widget.Toolbar'
    if re.search(r'layout|container|holder|frame|ll|rl', f):
        return 'android.widget.FrameLayout'
    return 'android.view.View'

def layout_with_ids(ids):
    best = None
    for l, d in LAYOUTS.items():
        have = {camel(c.id) for c in d['root'].children if c.id}
        if ids <= have and (best is None or len(have) < best[0]):
            best = (len(have), l)
    return best[1] if best else None

BINDING_SIMPLE = {os.path.basename(p)[:-5] for p in binding_files}
missing_bindings = {}
for p in code_files:
    src = text(p)
    for m in re.finditer(r'(?m)^import ([\w.]+\.databinding\.(\w+Binding))\s*$', src):
        if m.group(2) in ('ViewDataBinding', 'DataBinding') or m.group(2) in BINDING_SIMPLE:
            continue
        missing_bindings.setdefault(m.group(2), set()).add(p)
for cls, files in sorted(missing_bindings.items()):
    lay = snake(cls[:-len('Binding')])
    alt = re.sub(r'(\D)(\d)', r'\1_\2', lay)
    known = lambda n: rhas('layout', n) or n in MAPPER_TAGGED or n in LREFS
    if not known(lay) and known(alt):
        lay = alt
    impl = [p for p in impl_files if os.path.basename(p) == cls + 'Impl.java']
    if impl:
        continue   # handled below from the Impl
    if lay in LAYOUTS:
        continue
    fields = {}
    for p in files:
        src = strip_comments(text(p))
        vars_ = set(re.findall(r'(?:val|var)\s+(\w+)\s*:\s*%s\b' % cls, src))
        vars_ |= set(re.findall(r'(\w+)\s*=\s*%s\.inflate' % cls, src))
        vars_ |= set(re.findall(r'(?:val|var)\s+(\w+)\s*(?::\s*\w+\??)?\s*(?:=|by lazy\s*\{)\s*%s\.inflate' % cls, src))
        vars_ |= set(re.findall(r'\b%s\s+(\w+)\s*[;=]' % cls, src))
        for v in vars_:
            for m in re.finditer(r'\b%s\s*[?!]*\.(\w+)((?:\s*[?!]*\.\w+)?)' % v, src):
                f, rest = m.group(1), m.group(2)
                if f in ('root', 'getRoot', 'executePendingBindings', 'lifecycleOwner', 'setLifecycleOwner',
                         'invalidateAll', 'unbind', 'let', 'apply', 'run', 'also'):
                    continue
                sub = re.sub(r'[\s?!.]', '', rest)
                fields.setdefault(f, [set(), []])
                fields[f][1].append(sub)
                if sub and sub[:1].islower() and sub not in ('root', 'visibility', 'text', 'adapter', 'layoutManager',
                        'isChecked', 'isEnabled', 'isSelected', 'layoutParams', 'alpha', 'tag', 'background',
                        'setOnClickListener', 'setText', 'setVisibility', 'setImageResource', 'setAdapter',
                        'setLayoutManager', 'setChecked', 'setEnabled', 'setSelected', 'setBackgroundResource',
                        'setImageDrawable', 'setBackgroundColor', 'setTextColor', 'post', 'getRoot',
                        'setOnCheckedChangeListener', 'addView', 'removeAllViews', 'isVisible', 'context',
                        'setupWithViewPager', 'addOnPageChangeListener', 'currentItem', 'setCurrentItem',
                        'setImageBitmap', 'startAnimation', 'clearAnimation', 'playAnimation', 'requestFocus',
                        'hint', 'setHint', 'setTypeface', 'performClick', 'addTab', 'newTab', 'imageTintList',
                        'setColorFilter', 'setTextSize', 'scrollToPosition', 'smoothScrollToPosition', 'id',
                        'width', 'height', 'measuredHeight', 'measuredWidth', 'y', 'x', 'translationY',
                        'translationX', 'animate', 'isClickable', 'setPadding', 'textSize', 'paintFlags',
                        'setOnTouchListener', 'setOnLongClickListener', 'setOnItemSelectedListener', 'keepScreenOn'):
                    fields[f][0].add(sub)
    root = V('androidx.constraintlayout.widget.ConstraintLayout' if any('ConstraintLayout.LayoutParams' in text(p) for p in files)
             else 'android.widget.LinearLayout')
    for f, (subs, uses) in sorted(fields.items()):
        idn = id_for_field(f)
        if subs:
            inc = layout_with_ids(subs)
            if inc:
                root.children.append(V('include', id=idn, include=inc)); continue
        root.children.append(V(guess_type(f, uses), id=idn))
    LAYOUTS[lay] = dict(root=root, merge=False, kind='missing', source='no %s in the tree (used by %s)' % (
        cls, ', '.join(os.path.relpath(p, SRC) for p in sorted(files))))
    REPORT.setdefault('missing', set()).add(lay)

for p in impl_files:   # Impl classes whose abstract base is missing: everything comes from the Impl
    if p.endswith('BindingImpl.java') and not os.path.exists(p[:-9] + '.java'):
        isrc = strip_comments(text(p))
        lay = snake(os.path.basename(p)[:-len('BindingImpl.java')])
        if lay in LAYOUTS:
            continue
        imports, pkg = imports_of(text(p)), package_of(text(p))
        with_ids = {int(n): i for i, n in re.findall(r'sViewsWithIds\.put\((?:[\w.]+\.)?R\.id\.(\w+),\s*(\d+)\)', isrc)}
        idx = {}
        for t, n in re.findall(r'\(([\w.]+)\) bindings\[(\d+)\]', isrc):
            n = int(n)
            if n in idx:
                continue
            v = V(resolve_type(t, imports, pkg), id=with_ids.get(n))
            if n not in with_ids and n != 0:
                v.tag = 'binding_%d' % n
            idx[n] = v
        for n, i in with_ids.items():
            idx.setdefault(n, V('android.view.View', id=i))
        root = idx.pop(0, V('android.widget.LinearLayout'))
        root.tag = 'layout/%s_0' % lay
        root.children = [idx[k] for k in sorted(idx)]
        LAYOUTS[lay] = dict(root=root, merge=False, kind='data', source=os.path.relpath(p, ROOT) + ' (no base class)')
        REPORT.get('missing', set()).discard(lay)
        REPORT['data'].add(lay)

# ---- layouts that code inflates without a binding
wanted = set(RNAMES.get('layout', ())) | set(LREFS)

FIND_PATTERNS = [
    # Java: (Type) x.findViewById(R.id.y)
    (r'\(\s*([\w.]+)\s*\)\s*(?:[\w.()]+\.)?findViewById\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', 'ti'),
    # Java: Type v = x.findViewById(R.id.y)
    (r'([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*(?:[\w.()]+\.)?findViewById\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', 'ti'),
    # Kotlin: findViewById<Type>(R.id.y)
    (r'findViewById<\s*([\w.]+)\??\s*>\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', 'ti'),
    # Kotlin: val v: Type = x.findViewById(R.id.y)
    (r':\s*([\w.]+)\??\s*=\s*(?:[\w.()?!]+\.)?findViewById\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', 'ti'),
    # Kotlin: findViewById(R.id.y) as Type
    (r'findViewById\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*as\??\s*([\w.]+)', 'it'),
    # untyped / field assignment
    (r'findViewById\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', 'i'),
]
def field_types(src):
    ft = {}
    for t, n in re.findall(r'(?m)^\s*(?:(?:public|private|protected|static|final|transient)\s+)*([A-Z][\w.]*)\s+(\w+)\s*;', src):
        ft[n] = t
    for n, t in re.findall(r'(?:var|val)\s+(\w+)\s*:\s*([A-Z][\w.]*)\??', src):
        ft.setdefault(n, t)
    return ft

def code_views(p):
    raw = text(p)
    src = strip_comments(raw)
    imports, pkg = imports_of(raw), package_of(raw)
    ft = field_types(src)
    found = {}
    for pat, kind in FIND_PATTERNS:
        for m in re.finditer(pat, src):
            if 'android.R.id' in m.group(0):
                continue
            if kind == 'ti':
                t, i = m.group(1), m.group(2)
            elif kind == 'it':
                i, t = m.group(1), m.group(2)
            else:
                i = m.group(1)
                pre = src[max(0, m.start() - 80):m.start()]
                a = re.search(r'(\w+)\s*=\s*(?:[\w.()?!]+\.)?$', pre)
                t = ft.get(a.group(1)) if a else None
            if i in found and found[i] != 'View':
                continue
            if t in (None, 'T', 'View', 'var', 'val') or not t[:1].isupper() and '.' not in t:
                t = 'View'
            found[i] = t
    return [V(resolve_type(t, imports, pkg), id=i) for i, t in sorted(found.items())]

REMOTE_OK = {'FrameLayout', 'LinearLayout', 'RelativeLayout', 'GridLayout', 'TextView', 'ImageView', 'Button',
             'ImageButton', 'ProgressBar', 'ListView', 'GridView', 'StackView', 'AdapterViewFlipper',
             'ViewFlipper', 'AnalogClock', 'Chronometer', 'TextClock'}

for lay in sorted(wanted - set(LAYOUTS)):
    refs = sorted(LREFS.get(lay, ()))
    remote = any(re.search(r'RemoteViews\([^)]*R\.layout\.%s\b' % lay, text(p)) for p in refs)
    kids = {}
    for p in refs:
        # only the files where the layout is the one (or one of few) inflated
        for v in code_views(p):
            kids.setdefault(v.id, v)
    children = list(kids.values())
    if remote:
        for v in children:
            if tag_of(v.fq) not in REMOTE_OK:
                v.fq = 'android.widget.TextView' if 'text' in v.id.lower() or 'title' in v.id.lower() else (
                    'android.widget.FrameLayout' if v.fq.endswith('Layout') or v.fq.endswith('View') and 'image' not in v.id.lower() and 'icon' not in v.id.lower() else 'android.widget.ImageView')
    root = V('android.widget.LinearLayout')
    root.children = children
    LAYOUTS[lay] = dict(root=root, merge=False, source=', '.join(os.path.relpath(p, ROOT) for p in refs) or 'R.java', kind='code', remote=remote)
    REPORT['code'].add(lay)

# ---------------------------------------------------------------- write layouts
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
NSAPP = 'xmlns:app="http://schemas.android.com/apk/res-auto"'

# ViewStubs that the code inflates without setLayoutResource: the layout each one stands for
STUB_LAYOUT = {'viewStubMain': 'zrp_main', 'viewStubWA': 'zrp_wa', 'viewStub_downloader': 'download_zrp',
               'cast_minicontroller': 'castminicontroller', 'view_stub_loader_new_theme_activity': 'ad_loader',
               'view_stub_loader_recent_add': 'ad_loader'}
ITEM = re.compile(r'(^|_)(item|row|cell)(_|$)|_item|item_')
cur_layout = ['']

def attrs_for(v, is_root, parent):
    a = []
    if v.id:
        a.append('android:id="@+id/%s"' % v.id)
    if v.include:
        return a
    big = is_root or is_group(v.fq) or NO_CHILDREN.search(v.fq) or CONTAINER_HINT.search(v.fq)
    w = 'match_parent' if big else 'wrap_content'
    h = 'match_parent' if is_root and not ITEM.search(cur_layout[0]) or NO_CHILDREN.search(v.fq) and parent is not None and tag_of(parent.fq) != 'LinearLayout' else 'wrap_content'
    if not is_root and NO_CHILDREN.search(v.fq) and parent is not None and tag_of(parent.fq) == 'LinearLayout' \
            and not getattr(parent, 'in_scroll', False):
        h = '0dp'
        a.append('android:layout_weight="1"')
    a[0:0] if False else None
    a.insert(1 if v.id else 0, 'android:layout_width="%s"' % w)
    a.insert(2 if v.id else 1, 'android:layout_height="%s"' % h)
    s = tag_of(v.fq)
    if s == 'LinearLayout' or s == 'RadioGroup':
        a.append('android:orientation="vertical"')
    if parent is not None and parent.fq.endswith('DrawerLayout') and (v.fq.endswith('NavigationView') or getattr(v, 'drawer', False)):
        a.append('android:layout_gravity="start"')
    if s == 'ViewStub' and STUB_LAYOUT.get(v.id) in LAYOUTS:
        a.append('android:layout="@layout/%s"' % STUB_LAYOUT[v.id])
    if v.tag:
        a.append('android:tag="%s"' % escape(v.tag))
    if is_textual(v.fq) and v.id:
        t = text_for(v.id)
        if t:
            a.append('android:text="%s"' % t)
    return a

def fix_tree(root):
    """Make the flat tree inflatable: single-child scroll containers, drawers."""
    s = root.fq.rsplit('.', 1)[-1]
    if s in SINGLE_CHILD and len(root.children) > 1:
        box = V('android.widget.LinearLayout')
        box.children = root.children
        box.in_scroll = True
        root.children = [box]
    if s == 'DrawerLayout' and not any(c.fq.endswith('NavigationView') for c in root.children) and len(root.children) > 1:
        # the last group that is not the main content becomes the drawer
        cand = [c for c in root.children if c.id and re.search(r'nav|drawer|menu|slid|left|side', c.id, re.I)]
        if cand:
            cand[-1].drawer = True
    if s == 'SlidingUpPanelLayout' and len(root.children) != 2:
        # the panel layout takes exactly two children: the main content and the sliding panel
        panel = [c for c in root.children if c.id == 'dragView'] or [V('android.widget.LinearLayout')]
        main = V('android.widget.LinearLayout')
        main.children = [c for c in root.children if c is not panel[0]]
        root.children = [main, panel[0]]
    if s == 'ViewSwitcher' and len(root.children) > 2:
        box = V('android.widget.FrameLayout'); box.children = root.children[1:]; root.children = root.children[:1] + [box]
    if (NO_CHILDREN.search(root.fq) or not is_group(root.fq) and root.fq != 'android.view.View') and root.children:
        return 'root %s is no ViewGroup but has %d children' % (root.fq, len(root.children))
    if root.fq == 'android.view.View':
        root.fq = 'android.widget.FrameLayout'
    return None

def render(lay, d):
    root = d['root']
    cur_layout[0] = lay
    if lay in MAPPER_TAGGED and not root.tag and not d.get('merge'):
        root.tag = 'layout/%s_0' % lay
    warn = None if d.get('merge') else fix_tree(root)
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    needs_app = False
    def emit(v, depth, is_root, parent):
        ind = '    ' * depth
        if v.include:
            a = ['layout="@layout/%s"' % v.include] + (['android:id="@+id/%s"' % v.id] if v.id else [])
            lines.append('%s<include %s />' % (ind, ' '.join(a)))
            return
        note_class(v.fq)
        t = tag_of(v.fq)
        a = attrs_for(v, is_root, parent)
        if is_root:
            a.insert(0, NS)
        sep = '\n' + ind + '    '
        if v.children:
            lines.append('%s<%s%s%s>' % (ind, t, sep, sep.join(a)))
            for c in v.children:
                emit(c, depth + 1, False, v)
            lines.append('%s</%s>' % (ind, t))
        else:
            lines.append('%s<%s%s%s />' % (ind, t, sep, sep.join(a)))
    if d.get('merge'):
        lines.append('<merge %s>' % NS)
        for c in root.children:
            emit(c, 1, False, None)
        lines.append('</merge>')
    else:
        emit(root, 0, True, None)
    return '\n'.join(lines) + '\n', warn

written = {'layout': 0, 'menu': 0, 'xml': 0}
skipped = {'layout': 0, 'menu': 0, 'xml': 0}
WARN = []
def put(kind, name, content):
    d = os.path.join(RES, kind)
    path = os.path.join(d, name + '.xml')
    if os.path.exists(path) and not args.force:
        skipped[kind] += 1
        return
    written[kind] += 1
    if args.dry_run:
        return
    os.makedirs(d, exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(content)

if args.only in (None, 'layout'):
    for lay in sorted(LAYOUTS):
        if lay in LIB_LAYOUTS:
            WARN.append('layout %s: a library provides it; not written' % lay)
            continue
        content, warn = render(lay, LAYOUTS[lay])
        if warn:
            WARN.append('layout %s (%s): %s' % (lay, LAYOUTS[lay]['source'], warn))
        put('layout', lay, content)

# ---------------------------------------------------------------- menus
def menu_items(files):
    ids = {}
    for p in files:
        src = strip_comments(text(p))
        pats = [r'case\s+(?:[\w.]+\.)?R\.id\.(\w+)\s*:', r'getItemId\(\)\s*==\s*(?:[\w.]+\.)?R\.id\.(\w+)',
                r'(?:[\w.]+\.)?R\.id\.(\w+)\s*==\s*\w+\.getItemId\(\)', r'itemId\s*==\s*(?:[\w.]+\.)?R\.id\.(\w+)',
                r'findItem\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)',
                r'(?m)^\s*(?:[\w.]+\.)?R\.id\.(\w+)(?:\s*,\s*(?:[\w.]+\.)?R\.id\.\w+)*\s*->',
                r'(?:[\w.]+\.)?R\.id\.(\w+)\s*==\s*(?:it|item|menuItem)\.itemId']
        # only look inside menu handling code
        for pat in pats:
            for m in re.finditer(pat, src):
                if 'android.R.id' in m.group(0):
                    continue
                if pat.startswith('(?m)'):
                    # Kotlin when branches: keep those inside a when over an item id
                    before = src[max(0, m.start() - 1500):m.start()]
                    if not re.search(r'when\s*\(\s*[\w.?]*(?:itemId|getItemId\(\))', before):
                        continue
                    for x in re.findall(r'R\.id\.(\w+)', m.group(0)):
                        ids.setdefault(x, None)
                    continue
                ids.setdefault(m.group(1), None)
        for m in re.finditer(r'\(\s*(\w*SearchView)\s*\)\s*(?:[\w.()]+\.)?findItem\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*\.getActionView', src):
            ids[m.group(2)] = m.group(1)
        for m in re.finditer(r'findItem\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', src):
            tail = src[m.end():m.end() + 600]
            if re.search(r'getActionView|actionView', tail[:200]) and 'SearchView' in tail:
                ids[m.group(1)] = 'SearchView'
        for m in re.finditer(r'setUpMediaRouteButton\([^)]*?R\.id\.(\w+)\s*\)', src, re.S):
            ids[m.group(1)] = 'MediaRoute'
        for m in re.finditer(r'(?:getActionView\(\)|actionView)[?!]*\.findViewById(?:<[^>]*>)?\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', src):
            prev = re.findall(r'findItem\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', src[:m.start()])
            if prev:
                ids[prev[-1]] = ('layout', m.group(1))
        if re.search(r'SearchView', src):
            for i in list(ids):
                if re.search(r'search', i, re.I) and ids[i] is None and re.search(r'getActionView|actionView', src):
                    ids[i] = 'SearchView'
    return ids

def menu_refs():
    refs = {}
    for p in code_files:
        for m in re.finditer(r'(?<![\w.])(?:[\w.]+\.)?R\.menu\.(\w+)', text(p)):
            if m.group(0).startswith('android.R'):
                continue
            refs.setdefault(m.group(1), set()).add(p)
    return refs

if args.only in (None, 'menu'):
    MREFS = menu_refs()
    for name in sorted(set(RNAMES.get('menu', ())) | set(MREFS)):
        files = set(MREFS.get(name, ()))
        for p in list(files):   # listeners cut into Outer$N / sibling files of the same class
            base = os.path.basename(p).rsplit('.', 1)[0]
            files |= set(glob.glob(os.path.join(os.path.dirname(p), base + '$*.java')))
        items = menu_items(sorted(files))
        search_pkg = 'androidx.appcompat.widget.SearchView'
        for p in files:
            if re.search(r'import android\.widget\.SearchView;', text(p)):
                search_pkg = 'android.widget.SearchView'
        lines = ['<?xml version="1.0" encoding="utf-8"?>', '<menu %s\n    %s>' % (NS, NSAPP)]
        for i, av in items.items():
            t = text_for(i) or escape(re.sub(r'^(action|menu|item|nav)_?', '', snake(i)).replace('_', ' ').strip().capitalize() or i)
            a = ['android:id="@+id/%s"' % i, 'android:title="%s"' % t]
            if isinstance(av, tuple):
                al = [l for l in sorted(LAYOUTS) if any(c.id == av[1] for c in LAYOUTS[l]['root'].children)
                      or LAYOUTS[l]['root'].id == av[1]]
                if al:
                    a += ['app:actionLayout="@layout/%s"' % al[0], 'app:showAsAction="always"']
            elif av == 'MediaRoute':
                a += ['app:actionProviderClass="androidx.mediarouter.app.MediaRouteActionProvider"',
                      'app:showAsAction="always"']
            elif av:
                a += ['app:actionViewClass="%s"' % search_pkg, 'app:showAsAction="always|collapseActionView"']
            lines.append('    <item\n        %s />' % '\n        '.join(a))
        lines.append('</menu>')
        put('menu', name, '\n'.join(lines) + '\n')

# ---------------------------------------------------------------- xml
PREF_TYPES = ('CheckBoxPreference', 'SwitchPreference', 'SwitchPreferenceCompat', 'ListPreference',
              'EditTextPreference', 'SeekBarPreference', 'PreferenceCategory')
def pref_keys(files):
    """[(key attribute value, preference class)] from the findPreference calls of the settings code."""
    keys = {}
    KEY = r'findPreference(?:<[^>]*>)?\(\s*(?:getString\(\s*(?:[\w.]+\.)?R\.string\.(\w+)\s*\)|"([^"]+)")\s*\)'
    for p in files:
        src = strip_comments(text(p))
        # methods that cast their Preference parameter
        mtype = {}
        for m in re.finditer(r'void (\w+)\(\s*Preference \w+\s*\)\s*\{', src):
            body = src[m.end():m.end() + 1500]
            c = re.search(r'\(\s*(%s)\s*\)' % '|'.join(PREF_TYPES), body)
            if c:
                mtype[m.group(1)] = c.group(1)
        for m in re.finditer(KEY, src):
            k = '@string/' + m.group(1) if m.group(1) else m.group(2)
            t = keys.get(k) or 'Preference'
            pre = src[max(0, m.start() - 60):m.start()]
            c = re.search(r'\(\s*(%s)\s*\)\s*(?:[\w.]+\.)?\(?$' % '|'.join(PREF_TYPES), pre)
            if c:
                t = c.group(1)
            c = re.search(r'(\w+)\(\s*$', pre)
            if c and c.group(1) in mtype:
                t = mtype[c.group(1)]
            if t == 'Preference' or k not in keys:
                keys[k] = t
    return list(keys.items())

def pref_entries(key):
    stem = re.sub(r'^@string/', '', key)
    stem = re.sub(r'_key$', '', stem)
    for base in (stem, stem.split('_')[0]):
        for ent, val in ((base + '_list', base + '_list_value'), (base + '_list', base + '_values'),
                         (base + '_entries', base + '_values')):
            if rhas('array', ent) and rhas('array', val):
                return ent, val
    return None

if args.only in (None, 'xml'):
    XREFS = {}
    for p in code_files:
        for m in re.finditer(r'R\.xml\.(\w+)', text(p)):
            XREFS.setdefault(m.group(1), set()).add(p)
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    for name in sorted(set(RNAMES.get('xml', ())) | set(XREFS)):
        files = sorted(XREFS.get(name, ()))
        if 'path' in name:
            body = ('<paths %s>\n    <external-path name="external" path="." />\n'
                    '    <external-files-path name="external_files" path="." />\n'
                    '    <cache-path name="cache" path="." />\n    <files-path name="files" path="." />\n'
                    '    <root-path name="root" path="." />\n</paths>\n') % NS
        elif 'widget' in name or name.endswith('_info') and 'appwidget' in name:
            lay = None
            hint = name.replace('_provider', '').replace('_info', '').replace('appwidget', '').strip('_')
            remote = sorted(set(l for p in code_files if re.search(r'(extends|:)\s*AppWidgetProvider\b', text(p))
                                for l in re.findall(r'R\.layout\.(\w+)', text(p))))
            words = {'large': 'big'}
            for w in filter(None, hint.split('_')):
                for l in remote:
                    if words.get(w, w) in l:
                        lay = lay or l
            lay = lay or next((l for l in remote if 'one' in l), remote[0] if remote else None)
            body = ('<appwidget-provider %s\n    android:minWidth="250dp"\n    android:minHeight="110dp"\n'
                    '    android:updatePeriodMillis="0"\n    android:resizeMode="horizontal|vertical"\n'
                    '    android:widgetCategory="home_screen"%s />\n') % (NS, '\n    android:initialLayout="@layout/%s"' % lay if lay else '')
        elif name == 'searchable':
            body = '<searchable %s\n    android:label="@string/app_name"\n    android:hint="@string/search" />\n' % NS
            if not rhas('string', 'search'):
                body = body.replace('\n    android:hint="@string/search"', '')
            if not rhas('string', 'app_name'):
                body = '<searchable %s\n    android:label="Search" />\n' % NS
        elif name == 'backup_descriptor':
            body = '<full-backup-content>\n    <include domain="sharedpref" path="." />\n</full-backup-content>\n'
        elif 'tracker' in name:
            body = '<resources>\n</resources>\n'
        elif name == 'remote_config_default':
            body = '<defaultsMap>\n</defaultsMap>\n'
        elif 'network_security' in name:
            body = ('<network-security-config>\n    <base-config cleartextTrafficPermitted="true" />\n'
                    '</network-security-config>\n')
        elif 'pref' in name or 'setting' in name:
            keys = pref_keys(files)
            items = ''
            for k, t in keys:
                title = text_for(re.sub(r'_key$', '', k[8:])) if k.startswith('@string/') else text_for(k)
                title = title or escape(re.sub(r'^@string/', '', k).replace('_key', '').replace('_', ' ').capitalize())
                a = ['android:key="%s"' % k, 'android:title="%s"' % title]
                if t == 'ListPreference':
                    e = pref_entries(k)
                    if e:
                        a += ['android:entries="@array/%s"' % e[0], 'android:entryValues="@array/%s"' % e[1]]
                items += '    <%s\n        %s />\n' % (t, '\n        '.join(a))
            body = '<PreferenceScreen %s>\n%s</PreferenceScreen>\n' % (NS, items)
        else:
            body = '<PreferenceScreen %s />\n' % NS
        put('xml', name, '<?xml version="1.0" encoding="utf-8"?>\n' + body)

# ---------------------------------------------------------------- report
print('layouts: %d from view bindings, %d from data bindings, %d for binding classes missing from the tree, '
      '%d without binding' % (len(REPORT['view']), len(REPORT['data']), len(REPORT.get('missing', ())), len(REPORT['code'])))
print('written: %s; kept (exist): %s' % (written, skipped))
if REPORT['missing_classes']:
    print('view classes not in the tree:', ' '.join(sorted(REPORT['missing_classes'])))
for w in WARN:
    print('warning:', w)
