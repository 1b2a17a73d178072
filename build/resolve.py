#!/usr/bin/env python3
"""Resolves build/dependencies.txt once, Gradle-style, and writes the flat list into pom.xml.

Plain Maven resolution of AndroidX fails (sibling POMs pin each other with hard ranges, and some
name AARs without their type), so: the highest requested version of each artifact wins, each
artifact's type is its POM's packaging, a Kotlin multiplatform name becomes its -android (else
-jvm) artifact, and a version the registry does not serve becomes the next one it does.
Run it by hand after editing build/dependencies.txt; the build itself only reads pom.xml.
"""
import concurrent.futures, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = 'https://repo1.maven.org/maven2'
CACHE = os.path.expanduser('~/.cache/alvetor-resolve')
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, 'rb').read() or None
    try:
        data = urllib.request.urlopen(REPO + '/' + path, timeout=60).read()
    except Exception:
        data = b''
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, 'wb').write(data)
    return data or None


def vkey(v):
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in re.split(r'[.\-]', v)]


def served(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    return [v.decode() for v in re.findall(rb'<version>([^<]+)</version>', data or b'')]


def pom_of(g, a, v):
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if data is None:
        return None
    root = ET.fromstring(re.sub(rb'\sxmlns="[^"]+"', b'', data, count=1))
    return root


def text(el, tag, default=None):
    x = el.find(tag)
    return x.text.strip() if x is not None and x.text else default


class Pom:
    def __init__(self, g, a, v):
        self.root = pom_of(g, a, v)
        self.props, self.managed = {}, {}
        if self.root is None:
            return
        parent = self.root.find('parent')
        if parent is not None:
            p = Pom(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
            self.props.update(p.props)
            self.managed.update(p.managed)
        self.props.update({'project.version': v, 'project.groupId': g, 'pom.version': v})
        for prop in self.root.findall('properties/*'):
            self.props[prop.tag] = (prop.text or '').strip()
        for d in self.root.findall('dependencyManagement/dependencies/dependency'):
            dg, da, dv = (self.sub(text(d, t)) for t in ('groupId', 'artifactId', 'version'))
            if text(d, 'scope') == 'import':
                self.managed.update(Pom(dg, da, dv).managed)
            else:
                self.managed[(dg, da)] = dv
        self.packaging = text(self.root, 'packaging', 'jar')

    def sub(self, s):
        for _ in range(5):
            if not s or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    def deps(self):
        out = []
        for d in self.root.findall('dependencies/dependency'):
            scope = text(d, 'scope', 'compile')
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            g, a = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
            v = self.sub(text(d, 'version')) or self.managed.get((g, a))
            if v:
                out.append((g, a, re.sub(r'^[\[(]([^,\])]*).*$', r'\1', v)))
        return out


KMP = {}


def variant(g, a, v):
    """The artifact Gradle would take on Android for a multiplatform name, whatever its version."""
    if g.startswith(('androidx.', 'org.jetbrains.kotlinx')) and not a.endswith(('-android', '-jvm')):
        for suffix in ('-android', '-jvm'):
            if fetch(f"{g.replace('.', '/')}/{a}{suffix}/{v}/{a}{suffix}-{v}.pom"):
                KMP[(g, a)] = a + suffix
    return KMP.get((g, a), a)


def available(g, a, v):
    if fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"):
        return v
    later = [s for s in served(g, a) or [] if vkey(s) > vkey(v) and not re.search(r'alpha|beta|rc', s)]
    return min(later, key=vkey) if later else None


def main():
    roots, forced = [], {}
    for line in open(os.path.join(ROOT, 'build/dependencies.txt')):
        line = line.split('#')[0].strip()
        if line:
            g, a, v, *scope = line.split(':')
            if v.endswith('!'):
                v = forced[(g, a)] = v[:-1]
            roots.append((g, a, v, scope[0] if scope else 'compile'))
    poms = {}
    pool = concurrent.futures.ThreadPoolExecutor(16)
    main_roots = [r for r in roots if r[3] != 'test']
    chosen, scope_of = resolve(main_roots, dict(forced), poms, pool)
    main = set(chosen)
    forced.update(chosen)
    chosen, scope_of = resolve(roots, forced, poms, pool)
    for k in scope_of:
        if k not in main:
            scope_of[k] = 'test'
    write(chosen, scope_of, poms)


def resolve(roots, forced, poms, pool):
    chosen = {}
    while True:
        want, scope_of, seen, queue = {}, {}, set(), [(g, a, v, s) for g, a, v, s in roots]
        for g, a, v, s in roots:
            want[(g, a)] = v
        # Walks the graph with the versions chosen so far; a higher request found on the way wins.
        while queue:
            keys = []
            for g, a, v, s in queue:
                v = forced.get((g, a)) or chosen.get((g, a), v)
                if (g, a, v, s) not in seen:
                    seen.add((g, a, v, s))
                    keys.append((g, a, v, s))
            queue = []
            todo = [(g, a, v) for g, a, v, _ in keys if (g, a, v) not in poms]
            for key, pom in zip(todo, pool.map(lambda k: Pom(*k), todo)):
                poms[key] = pom
            for g, a, v, s in keys:
                if s == 'compile' or scope_of.get((g, a)) != 'compile':
                    scope_of[(g, a)] = s
                if poms[(g, a, v)].root is None:
                    continue
                for dg, da, dv in poms[(g, a, v)].deps():
                    da = variant(dg, da, dv)
                    dv = forced.get((dg, da), dv)
                    if (dg, da) not in want or vkey(dv) > vkey(want[(dg, da)]):
                        want[(dg, da)] = dv
                    queue.append((dg, da, dv, s))
        for (g, a) in list(want):
            if (g, a) in KMP:
                v = want.pop((g, a))
                k = (g, KMP[(g, a)])
                want[k] = max(want.get(k, v), v, key=vkey)
                s = scope_of.pop((g, a), None)
                if s and scope_of.get(k) != 'compile':
                    scope_of[k] = s
        want.update({k: v for k, v in forced.items() if k in want})
        fixed = {k: available(*k, v) or v for k, v in want.items()}
        if all(chosen.get(k) == v for k, v in fixed.items()):
            break
        chosen.update(fixed)
    return chosen, scope_of


def write(chosen, scope_of, poms):
    missing, lines = [], []
    for (g, a), v in sorted(chosen.items()):
        if (g, a) not in scope_of:
            continue
        pom = poms.get((g, a, v))
        if pom is None or pom.root is None:
            missing.append(f'{g}:{a}:{v}')
            continue
        kind = pom.packaging if pom.packaging in ('aar', 'jar') else 'jar'
        if pom.packaging == 'pom':
            continue
        scope = '' if scope_of[(g, a)] == 'compile' else f'<scope>{scope_of[(g, a)]}</scope>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<type>{kind}</type>{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                     f'</exclusion></exclusions></dependency>')
    pom_path = os.path.join(ROOT, 'pom.xml')
    pom = open(pom_path).read()
    start, end = '<!-- resolved: begin -->', '<!-- resolved: end -->'
    pom = pom[:pom.index(start) + len(start)] + '\n' + '\n'.join(lines) + '\n    ' + pom[pom.index(end):]
    open(pom_path, 'w').write(pom)
    print(f'{len(lines)} dependencies written', file=sys.stderr)
    for m in missing:
        print('not served: ' + m, file=sys.stderr)


if __name__ == '__main__':
    main()
