#!/usr/bin/env python3
"""usage: stage-src.py SRC_DIR EXCLUDES_FILE OUT_DIR
Links every file of SRC_DIR into OUT_DIR but those that EXCLUDES_FILE lists (paths from the
project root, one a line; a path ending in / leaves out a whole folder; # starts a comment)."""
import os, shutil, sys
src, excl, out = sys.argv[1:4]
root = os.path.dirname(os.path.abspath(excl)) if os.path.isfile(excl) else os.getcwd()
files, dirs = set(), []
if os.path.isfile(excl):
    for line in open(excl, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if not line: continue
        (dirs.append(line) if line.endswith('/') else files.add(line))
if os.path.isdir(out): shutil.rmtree(out)
kept = left = 0
for d, _, names in os.walk(src):
    for n in names:
        p = os.path.join(d, n)
        rel = os.path.relpath(os.path.abspath(p), root)
        if rel in files or any(rel.startswith(x) for x in dirs):
            left += 1; continue
        q = os.path.join(out, os.path.relpath(p, src))
        os.makedirs(os.path.dirname(q), exist_ok=True)
        try: os.link(p, q)
        except OSError: shutil.copy2(p, q)
        kept += 1
print('stage-src: %d files staged, %d left out' % (kept, left))
