#!/usr/bin/env python3
"""Edits README.md's keep-out list (the files of src/main/java that the build leaves out).
  tools/keepout.py in PATH...              bring files or folders into the build
  tools/keepout.py out "REASON" PATH...    keep them out under the heading REASON
  tools/keepout.py ls                      list every file still out
A folder entry ends in "/"; bringing in part of a folder splits its entry into the rest."""
import fcntl, os, re, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
README = os.path.join(ROOT, 'README.md')
BEGIN, END = '<!-- keep-out:begin -->', '<!-- keep-out:end -->'

def load():
    text = open(README).read()
    head, rest = text.split(BEGIN + '\n', 1)
    block, tail = rest.split(END, 1)
    groups, cur = [], None
    for line in block.splitlines():
        if line.startswith('### '):
            cur = [line[4:], []]; groups.append(cur)
        m = re.match(r'- `([^`]+)`', line)
        if m: cur[1].append(m.group(1))
    return head, groups, tail

def save(head, groups, tail):
    out = []
    for name, entries in groups:
        if entries:
            out += ['### ' + name, ''] + ['- `%s`' % e for e in sorted(set(entries))] + ['']
    open(README, 'w').write(head + BEGIN + '\n' + '\n'.join(out) + END + tail)

def children(d):
    full = os.path.join(SRC, d)
    return [d + n + ('/' if os.path.isdir(os.path.join(full, n)) else '') for n in sorted(os.listdir(full))]

def remove(entries, path):
    res = []
    for e in entries:
        if e == path or (path.endswith('/') and e.startswith(path)):
            continue
        if e.endswith('/') and path.startswith(e):
            res += remove(children(e), path)
        else:
            res.append(e)
    return res

def norm(p):
    p = p.replace(SRC + '/', '').replace('src/main/java/', '')
    return p.rstrip('/') + '/' if os.path.isdir(os.path.join(SRC, p)) else p

cmd = sys.argv[1]
# One edit at a time: several developers may run this at once.
lock = open(README + '.lock', 'w')
fcntl.flock(lock, fcntl.LOCK_EX)
head, groups, tail = load()
if cmd == 'ls':
    for _, entries in groups:
        for e in entries:
            if e.endswith('/'):
                for dp, _, fs in os.walk(os.path.join(SRC, e)):
                    for f in fs: print(os.path.relpath(os.path.join(dp, f), SRC))
            else: print(e)
    sys.exit(0)
reason = sys.argv[2] if cmd == 'out' else None
paths = [norm(p) for p in sys.argv[3 if reason else 2:]]
for p in paths:
    for g in groups: g[1] = remove(g[1], p)
if reason:
    g = next((g for g in groups if g[0] == reason), None)
    if not g: g = [reason, []]; groups.append(g)
    g[1] += paths
save(head, groups, tail)
