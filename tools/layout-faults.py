#!/usr/bin/env python3
"""Lists layout faults that leave views on top of each other, at 0 px or off the screen:
a LinearLayout with two or more children and no orientation, a view that fills a LinearLayout's
direction (match_parent, no weight) ahead of others, and three or more views with no place in a
FrameLayout, RelativeLayout or ConstraintLayout. Run from the root: python3 tools/layout-faults.py [names]"""
import os, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
P = '{http://schemas.android.com/apk/res-auto}'
res = 'src/main/res/layout'
only = set(sys.argv[1].split(',')) if len(sys.argv) > 1 else None

def kind(tag):
    t = tag.split('.')[-1]
    if t in ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup', 'TableRow') or t.endswith('LinearLayout'): return 'linear'
    if t in ('FrameLayout', 'CardView', 'MaterialCardView', 'CoordinatorLayout', 'NestedScrollView', 'ScrollView') or t.endswith('FrameLayout'): return 'frame'
    if t.endswith('RelativeLayout'): return 'relative'
    if t.endswith('ConstraintLayout'): return 'constraint'
    return None

def placed(c, k):
    keys = [a for a in c.attrib]
    if k == 'frame':
        return A + 'layout_gravity' in c.attrib or c.get(A + 'visibility') == 'gone'
    if k == 'relative':
        return any(a.startswith(A + 'layout_') and a.split('layout_')[1] not in ('width', 'height', 'margin', 'marginTop', 'marginBottom', 'marginStart', 'marginEnd', 'marginLeft', 'marginRight', 'weight', 'gravity') for a in keys) or c.get(A + 'visibility') == 'gone'
    if k == 'constraint':
        return any(a.startswith(P + 'layout_constraint') for a in keys) or c.get(A + 'visibility') == 'gone'
    return True

out = []
for f in sorted(os.listdir(res)):
    name = f[:-4]
    if only and name not in only: continue
    try: root = ET.parse(os.path.join(res, f)).getroot()
    except ET.ParseError as e: out.append(f'{name}: parse {e}'); continue
    def walk(v, path):
        k = kind(v.tag)
        kids = [c for c in v if not c.tag.startswith('{') and c.tag not in ('requestFocus', 'include', 'merge', 'tag')] if k else []
        here = f"{path}/{v.tag.split('.')[-1]}" + (f"#{v.get(A+'id').split('/')[-1]}" if v.get(A+'id') else '')
        if k == 'linear' and len(kids) >= 2:
            o = v.get(A + 'orientation')
            if o is None and not v.tag.endswith('RadioGroup'):
                out.append(f'{name}: {here}: no orientation, {len(kids)} children')
            dim = A + ('layout_height' if o == 'vertical' or (o is None and v.tag.endswith('RadioGroup')) else 'layout_width')
            shown = [c for c in kids if c.get(A + 'visibility') != 'gone']
            for i, c in enumerate(shown[:-1]):
                if c.get(dim) in ('match_parent', 'fill_parent') and not c.get(A + 'layout_weight'):
                    out.append(f'{name}: {here}: {c.tag.split(".")[-1]}#{(c.get(A+"id") or "").split("/")[-1]} fills the {dim[len(A)+7:]} ahead of {len(shown)-1-i} more')
        if k in ('frame', 'relative', 'constraint'):
            loose = [c for c in kids if not placed(c, k)]
            if len(loose) >= 3:
                out.append(f'{name}: {here}: {len(loose)} of {len(kids)} children with no place in the {k} layout')
        for c in v:
            walk(c, here)
    walk(root, '')
print('\n'.join(out))
print(len(out), 'findings in', len({o.split(':')[0] for o in out}), 'layouts', file=sys.stderr)
